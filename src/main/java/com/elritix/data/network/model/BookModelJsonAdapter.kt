/*
 * Converts between JSON objects and BookModel using Moshi, mapping each snake_case key to one
 * BookModel property. Reading looks up each key's position in the options table, stores the value
 * in a local variable, and clears that key's bit in one of two masks. Unknown keys are skipped. If
 * every key was present, the primary constructor is called directly. Otherwise a constructor that
 * also takes both masks is found by reflection and cached in constructorRef, so BookModel's own
 * defaults fill the absent properties. Writing emits all 38 keys in that same table order.
 */
package com.elritix.data.network.model

import com.elritix.data.useraction.network.model.AuthorModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import reflect.impl.JsonUtil
import reflect.impl.JsonUtil.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per value type, each obtained once from the given Moshi instance and
 * shared by every property of that type.
 */
public class BookModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookModel>() {
  /**
   * A name's index here is its case number in fromJson's when and also its mask bit: indexes 0–31
   * use mask0 bits 0–31, and 32–37 use mask1 bits 0–5. Reordering or inserting a key means
   * renumbering the cases, the bits, the constructor types and the arguments together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id",
      "user_id", "book_name", "author_name", "book_label", "book_intro", "book_short_intro",
      "book_tags", "book_update", "book_chapters", "last_chapter_id", "last_chapter_title",
      "book_words", "book_status", "class_name", "subclass_name", "whole_subscribe", "vote_number",
      "read_num", "badge_text", "evaluation", "book_cover", "book_score", "book_addon_icon",
      "book_create_time", "copyright", "isOriginal", "age_class", "author_info", "total_pv",
      "vip_book_label", "book_vip", "is_vip_preempt", "rank_group_id", "rank_type", "data_id",
      "source_total_pv")

  /**
   * The third argument is only a name that Moshi puts into lookup error messages. This one adapter
   * also reads and writes sectionId, userId and every other non-null Int property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "updateTime")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "wholeSubscribe")

  /**
   * Typed as nullable, so a JSON null for book_cover is stored instead of raising an error.
   */
  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
      emptySet(), "score")

  private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
      moshi.adapter<AuthorModel?>(AuthorModel::class.java, emptySet(), "author")

  /**
   * Uses the boxed Int type, unlike intAdapter, so rankGroupId can come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rankGroupId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "rankType")

  @Volatile
  private var constructorRef: Constructor<BookModel>? = null

  /**
   * Capacity 31 is the exact result length: 21 characters of prefix, 9 for BookModel, 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BookModel").append(')') }

  /**
   * Throws when a non-nullable key holds JSON null. A missing key is never an error: it only
   * leaves its mask bit set so BookModel's default is used.
   */
  override fun fromJson(reader: JsonReader): BookModel {
    // Both masks start with all bits set. A set bit means the property was absent and must take
    // its default, and a cleared bit means a value was read.
    var mask0 = -1
    var mask1 = -1
    // These starting values are placeholders. The direct constructor path runs only once every one
    // has been overwritten, and the reflective path replaces any whose mask bit is still set.
    var id: Int? = 0
    var sectionId: Int? = 0
    var userId: Int? = 0
    var name: String? = null
    var authorName: String? = null
    var label: String? = null
    var intro: String? = null
    var shortIntro: String? = null
    var tags: String? = null
    var updateTime: Long? = 0L
    var chapterCount: Int? = 0
    var lastChapterId: Int? = 0
    var lastChapterTitle: String? = null
    var wordCount: Int? = 0
    var status: Int? = 0
    var className: String? = null
    var subclassName: String? = null
    var wholeSubscribe: Boolean? = false
    var voteNumber: Int? = 0
    var readNumber: Int? = 0
    var badgeText: String? = null
    var evaluation: String? = null
    var cover: ImageModel? = null
    var score: Float? = 0.0f
    var bookTag: String? = null
    var createTime: Long? = 0L
    var copyright: String? = null
    var isOriginal: Int? = 0
    var ageClass: String? = null
    var author: AuthorModel? = null
    var totalPv: String? = null
    var vipBookLabel: Int? = 0
    var bookVip: Int? = 0
    var isVipPreempt: Int? = 0
    var rankGroupId: Int? = null
    var rankType: String? = null
    var dataId: String? = null
    var sourceTotalPv: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its whole value must be consumed. Otherwise the next selectName
          // would start inside the unknown value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result is rejected through unexpectedNull, which names both the property and
          // the JSON key. Only after a successful read is bit 0 of mask0 cleared.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // The same rule applies to every non-nullable String key: JSON null fails and does not
          // fall back to the default.
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          authorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorName",
              "author_name", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "book_label",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "book_intro",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          shortIntro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortIntro",
              "book_short_intro", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          tags = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "book_tags", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          updateTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("updateTime",
              "book_update", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          chapterCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("chapterCount",
              "book_chapters", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          lastChapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterId",
              "last_chapter_id", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          lastChapterTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterTitle",
              "last_chapter_title", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          wordCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("wordCount", "book_words",
              reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "book_status",
              reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          className = stringAdapter.fromJson(reader) ?: throw unexpectedNull("className",
              "class_name", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          subclassName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subclassName",
              "subclass_name", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("wholeSubscribe",
              "whole_subscribe", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          voteNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("voteNumber",
              "vote_number", reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          readNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("readNumber", "read_num",
              reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeText",
              "badge_text", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          evaluation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("evaluation",
              "evaluation", reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          // cover, author, rankGroupId, rankType and dataId accept JSON null. The bit is still
          // cleared, so an explicit null overrides BookModel's default while a missing key does
          // not.
          cover = nullableImageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          score = floatAdapter.fromJson(reader) ?: throw unexpectedNull("score", "book_score",
              reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          // The bookTag property is read from the key book_addon_icon and written back under that
          // same key in toJson.
          bookTag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookTag",
              "book_addon_icon", reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          createTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
              "book_create_time", reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          copyright = stringAdapter.fromJson(reader) ?: throw unexpectedNull("copyright",
              "copyright", reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          isOriginal = intAdapter.fromJson(reader) ?: throw unexpectedNull("isOriginal",
              "isOriginal", reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          ageClass = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ageClass",
              "age_class", reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          // A null author_info is stored as null, the same as a null book_cover.
          author = nullableAuthorModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          totalPv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("totalPv", "total_pv",
              reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          vipBookLabel = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipBookLabel",
              "vip_book_label", reader)
          // Int.MIN_VALUE is 0x80000000, so this clears bit 31, the last bit of mask0. When all 32
          // of its keys are read, mask0 becomes exactly 0.
          mask0 = mask0 and Int.MIN_VALUE.inv()
        }
        32 -> {
          bookVip = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookVip", "book_vip",
              reader)
          // From index 32 on, bits are counted again from 0 in mask1: index 32 is bit 0 and index
          // 37 is bit 5.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          isVipPreempt = intAdapter.fromJson(reader) ?: throw unexpectedNull("isVipPreempt",
              "is_vip_preempt", reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          rankGroupId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          // rankType and dataId share nullableStringAdapter, unlike the other String keys, which
          // reject null.
          rankType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          dataId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          sourceTotalPv = intAdapter.fromJson(reader) ?: throw unexpectedNull("sourceTotalPv",
              "source_total_pv", reader)
          // Clears bit 5, the highest bit mask1 uses. Reading all six mask1 keys leaves
          // 0xFFFFFFC0, which is -64.
          mask1 = mask1 and 0x20.inv()
        }
        else -> Unit
      }
    }

    // Called only after hasNext reports no more names, so the reader is at the closing brace.
    reader.endObject()
    // Every property with a default was read, so the primary constructor can be used directly
    if (mask0 == 0 && mask1 == -64) {
      // mask1 of -64 means its six low bits are cleared while the unused high bits stay set. The
      // !! and as String casts cannot fail here: each of those bits is cleared only after a
      // non-null value is stored, because null is rejected before the bit changes.
      return BookModel(
          id = id!!,
          sectionId = sectionId!!,
          userId = userId!!,
          name = name as String,
          authorName = authorName as String,
          label = label as String,
          intro = intro as String,
          shortIntro = shortIntro as String,
          tags = tags as String,
          updateTime = updateTime!!,
          chapterCount = chapterCount!!,
          lastChapterId = lastChapterId!!,
          lastChapterTitle = lastChapterTitle as String,
          wordCount = wordCount!!,
          status = status!!,
          className = className as String,
          subclassName = subclassName as String,
          wholeSubscribe = wholeSubscribe!!,
          voteNumber = voteNumber!!,
          readNumber = readNumber!!,
          badgeText = badgeText as String,
          evaluation = evaluation as String,
          cover = cover,
          score = score!!,
          bookTag = bookTag as String,
          createTime = createTime!!,
          copyright = copyright as String,
          isOriginal = isOriginal!!,
          ageClass = ageClass as String,
          author = author,
          totalPv = totalPv as String,
          vipBookLabel = vipBookLabel!!,
          bookVip = bookVip!!,
          isVipPreempt = isVipPreempt!!,
          rankGroupId = rankGroupId,
          rankType = rankType,
          dataId = dataId,
          sourceTotalPv = sourceTotalPv!!
      )
    } else {
      // The parameter types must list BookModel's properties in declaration order, followed by two
      // Int masks and JsonUtil.flag. Any mismatch makes getDeclaredConstructor throw when the
      // first partial object is read.
      val localConstructor: Constructor<BookModel> = this.constructorRef ?:
          BookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              ImageModel::class.java, Float::class.javaPrimitiveType, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, AuthorModel::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              JsonUtil.flag).also { this.constructorRef = it }
      // Example: JSON with every key except rank_type leaves mask0 at 0 and mask1 at -64 or 0x8,
      // which is -56. This path runs, and bit 3 being set makes BookModel's default replace the
      // null passed for rankType. The trailing null fills the JsonUtil.flag parameter. The
      // argument order must match the type list above position by position.
      return localConstructor.newInstance(
          id,
          sectionId,
          userId,
          name,
          authorName,
          label,
          intro,
          shortIntro,
          tags,
          updateTime,
          chapterCount,
          lastChapterId,
          lastChapterTitle,
          wordCount,
          status,
          className,
          subclassName,
          wholeSubscribe,
          voteNumber,
          readNumber,
          badgeText,
          evaluation,
          cover,
          score,
          bookTag,
          createTime,
          copyright,
          isOriginal,
          ageClass,
          author,
          totalPv,
          vipBookLabel,
          bookVip,
          isVipPreempt,
          rankGroupId,
          rankType,
          dataId,
          sourceTotalPv,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Only a non-null BookModel can be written. The nested cover and author values are delegated to
   * their own Moshi adapters.
   */
  override fun toJson(writer: JsonWriter, value_: BookModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written unconditionally, in options order, so output read back by fromJson
    // takes the direct constructor path. Whether a null cover, author, rankGroupId, rankType or
    // dataId keeps its name depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("book_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("section_id")
    intAdapter.toJson(writer, value_.sectionId)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("book_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("author_name")
    stringAdapter.toJson(writer, value_.authorName)
    writer.name("book_label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("book_intro")
    stringAdapter.toJson(writer, value_.intro)
    writer.name("book_short_intro")
    stringAdapter.toJson(writer, value_.shortIntro)
    writer.name("book_tags")
    stringAdapter.toJson(writer, value_.tags)
    writer.name("book_update")
    longAdapter.toJson(writer, value_.updateTime)
    writer.name("book_chapters")
    intAdapter.toJson(writer, value_.chapterCount)
    writer.name("last_chapter_id")
    intAdapter.toJson(writer, value_.lastChapterId)
    writer.name("last_chapter_title")
    stringAdapter.toJson(writer, value_.lastChapterTitle)
    writer.name("book_words")
    intAdapter.toJson(writer, value_.wordCount)
    writer.name("book_status")
    intAdapter.toJson(writer, value_.status)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("subclass_name")
    stringAdapter.toJson(writer, value_.subclassName)
    writer.name("whole_subscribe")
    booleanAdapter.toJson(writer, value_.wholeSubscribe)
    writer.name("vote_number")
    intAdapter.toJson(writer, value_.voteNumber)
    writer.name("read_num")
    intAdapter.toJson(writer, value_.readNumber)
    writer.name("badge_text")
    stringAdapter.toJson(writer, value_.badgeText)
    writer.name("evaluation")
    stringAdapter.toJson(writer, value_.evaluation)
    writer.name("book_cover")
    // Goes through the nullable adapter, so a null cover is passed on as null rather than failing.
    nullableImageModelAdapter.toJson(writer, value_.cover)
    writer.name("book_score")
    floatAdapter.toJson(writer, value_.score)
    writer.name("book_addon_icon")
    stringAdapter.toJson(writer, value_.bookTag)
    writer.name("book_create_time")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("copyright")
    stringAdapter.toJson(writer, value_.copyright)
    writer.name("isOriginal")
    intAdapter.toJson(writer, value_.isOriginal)
    writer.name("age_class")
    stringAdapter.toJson(writer, value_.ageClass)
    writer.name("author_info")
    // A null author is handed to the writer as null, matching how author_info is read.
    nullableAuthorModelAdapter.toJson(writer, value_.author)
    writer.name("total_pv")
    stringAdapter.toJson(writer, value_.totalPv)
    writer.name("vip_book_label")
    intAdapter.toJson(writer, value_.vipBookLabel)
    writer.name("book_vip")
    intAdapter.toJson(writer, value_.bookVip)
    writer.name("is_vip_preempt")
    intAdapter.toJson(writer, value_.isVipPreempt)
    writer.name("rank_group_id")
    // rankGroupId, rankType and dataId below use the nullable adapters. A null for them is
    // written, not rejected.
    nullableIntAdapter.toJson(writer, value_.rankGroupId)
    writer.name("rank_type")
    nullableStringAdapter.toJson(writer, value_.rankType)
    writer.name("data_id")
    nullableStringAdapter.toJson(writer, value_.dataId)
    writer.name("source_total_pv")
    // sourceTotalPv is written as a number, while total_pv above is written as a String, as they
    // are read.
    intAdapter.toJson(writer, value_.sourceTotalPv)
    writer.endObject()
  }
}
