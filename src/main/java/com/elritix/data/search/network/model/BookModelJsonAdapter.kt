/*
 * Converts between JSON objects and BookModel instances with Moshi, mapping 32 snake_case keys
 * onto the model's properties and handing each value to a shared per-type adapter. fromJson walks
 * the object once and matches keys through the options table. It records which properties arrived
 * by clearing one bit per property in an Int mask. When all 32 arrived it calls the constructor
 * directly; otherwise it looks up, caches and invokes the constructor Kotlin generates for default
 * arguments, passing the mask so absent properties take BookModel's default values. toJson writes
 * every property back under the same keys in the same fixed order.
 */
package com.elritix.data.search.network.model

import com.elritix.data.useraction.network.model.AuthorModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * The lazily cached constructor is the only state kept between calls, so one instance can be
 * reused for many reads and writes.
 */
class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
  /**
   * A key's position in this list is the index selectName returns, and that index is also the when
   * branch number and the mask bit that branch clears. For example, author_info is index 29,
   * branch 29 and bit 0x20000000, so reordering or inserting a key must shift all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id",
      "section_id",
      "user_id",
      "book_name",
      "author_name",
      "book_label",
      "book_intro",
      "book_short_intro",
      "book_tags",
      "book_update",
      "book_chapters",
      "last_chapter_id",
      "last_chapter_title",
      "book_words",
      "book_status",
      "class_name",
      "subclass_name",
      "whole_subscribe",
      "vote_number",
      "read_num",
      "badge_text",
      "evaluation",
      "book_cover",
      "book_score",
      "book_addon_icon",
      "book_create_time",
      "copyright",
      "isOriginal",
      "age_class",
      "author_info",
      "total_pv",
      "vip_book_label")

  /**
   * One adapter for the primitive Int type serves every Int property in both directions; the Long,
   * Boolean and Float adapters below are shared the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "updateTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "wholeSubscribe")

  /**
   * Cover and author use nullable adapters because these two properties accept a JSON null, while
   * every other property rejects it.
   */
  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "score")

  private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
      moshi.adapter(AuthorModel::class.java, emptySet(), "author")

  @Volatile
  private var constructorRef: Constructor<BookModel>? = null

  /**
   * The capacity of 31 equals the length of the built text: 21 characters for the prefix, 9 for
   * BookModel and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BookModel").append(')') }

  override fun fromJson(reader: JsonReader): BookModel {
    // Each local starts at 0, 0L, false, 0.0f or null. That value is passed along only when the
    // key is absent, and then its mask bit tells the constructor to use the default instead.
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
    // A set bit in mask0 means the property was absent and takes its default value.
    var mask0 = -1
    // beginObject throws if the next token is not an object, so a JSON array or primitive here
    // fails before any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for a name that is not in the table.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any non-null property raises unexpectedNull, which names both the
          // Kotlin property and the JSON key. A repeated key simply overwrites the earlier value,
          // since its bit is already clear.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id", reader)
          // Clearing bit 0 records that book_id was present. Branch n clears bit n, so this branch
          // uses 0xfffffffe, branch 1 uses 0xfffffffd, and so on.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId",
              "section_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          authorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorName",
              "author_name", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "book_label",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "book_intro",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          shortIntro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortIntro",
              "book_short_intro", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          tags = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "book_tags",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          updateTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("updateTime",
              "book_update", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          chapterCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("chapterCount",
              "book_chapters", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          lastChapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterId",
              "last_chapter_id", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          lastChapterTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterTitle",
              "last_chapter_title", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          wordCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("wordCount",
              "book_words", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "book_status",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          className = stringAdapter.fromJson(reader) ?: throw unexpectedNull("className",
              "class_name", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          subclassName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subclassName",
              "subclass_name", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("wholeSubscribe",
              "whole_subscribe", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          voteNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("voteNumber",
              "vote_number", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          readNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("readNumber",
              "read_num", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeText",
              "badge_text", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          evaluation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("evaluation",
              "evaluation", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // Unlike most branches, this one accepts a JSON null and still clears the bit, so an
          // explicit null overrides whatever default the model declares.
          cover = nullableImageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          score = floatAdapter.fromJson(reader) ?: throw unexpectedNull("score", "book_score",
              reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          bookTag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookTag",
              "book_addon_icon", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          createTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
              "book_create_time", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          copyright = stringAdapter.fromJson(reader) ?: throw unexpectedNull("copyright",
              "copyright", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          isOriginal = intAdapter.fromJson(reader) ?: throw unexpectedNull("isOriginal",
              "isOriginal", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          ageClass = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ageClass",
              "age_class", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          // As with cover, an explicit null is kept and still clears bit 29.
          author = nullableAuthorModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          totalPv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("totalPv", "total_pv",
              reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          vipBookLabel = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipBookLabel",
              "vip_book_label", reader)
          // Bit 31 is the sign bit; 0x7fffffff already fits in an Int, so it needs no toInt
          // conversion.
          mask0 = mask0 and 0x7fffffff
        }
        -1 -> {
          // For an unknown name, selectName leaves the name unread, so the name is skipped first
          // and then its whole value, nested objects included, is discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0 means all 32 bits were cleared, so every key appeared and the !! assertions
    // below cannot fail. For example, a payload with only book_id and book_name leaves mask0 at
    // 0xfffffff6, which sends the read to the reflective branch.
    return if (mask0 == 0) {
      BookModel(
          id = id!!,
          sectionId = sectionId!!,
          userId = userId!!,
          name = name!!,
          authorName = authorName!!,
          label = label!!,
          intro = intro!!,
          shortIntro = shortIntro!!,
          tags = tags!!,
          updateTime = updateTime!!,
          chapterCount = chapterCount!!,
          lastChapterId = lastChapterId!!,
          lastChapterTitle = lastChapterTitle!!,
          wordCount = wordCount!!,
          status = status!!,
          className = className!!,
          subclassName = subclassName!!,
          wholeSubscribe = wholeSubscribe!!,
          voteNumber = voteNumber!!,
          readNumber = readNumber!!,
          badgeText = badgeText!!,
          evaluation = evaluation!!,
          cover = cover,
          score = score!!,
          bookTag = bookTag!!,
          createTime = createTime!!,
          copyright = copyright!!,
          isOriginal = isOriginal!!,
          ageClass = ageClass!!,
          author = author,
          totalPv = totalPv!!,
          vipBookLabel = vipBookLabel!!
      )
    } else {
      // The parameter list is the 32 property types in declaration order, then an Int for the mask
      // and the DefaultConstructorMarker. This is the shape of the constructor Kotlin generates
      // for default arguments. The list must stay in step with BookModel's constructor, or the
      // lookup throws NoSuchMethodException.
      val localConstructor = constructorRef ?:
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
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Arguments follow the same order as the parameter list. mask0 tells the constructor which
      // positions to replace with defaults, and the trailing null fills the marker parameter.
      // Reflection wraps any exception thrown inside the constructor in InvocationTargetException.
      localConstructor.newInstance(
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
          mask0,
          null
      )
    }
  }

  /**
   * Writes only a non-null model; wrapping the adapter with nullSafe is the way to write a null.
   */
  override fun toJson(writer: JsonWriter, value: BookModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 32 keys are written on every call, in the same order as the options table, so default or
    // null values are emitted rather than left out.
    writer.beginObject()
    writer.name("book_id")
    intAdapter.toJson(writer, value.id)
    writer.name("section_id")
    intAdapter.toJson(writer, value.sectionId)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("book_name")
    stringAdapter.toJson(writer, value.name)
    writer.name("author_name")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("book_label")
    stringAdapter.toJson(writer, value.label)
    writer.name("book_intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("book_short_intro")
    stringAdapter.toJson(writer, value.shortIntro)
    writer.name("book_tags")
    stringAdapter.toJson(writer, value.tags)
    writer.name("book_update")
    longAdapter.toJson(writer, value.updateTime)
    writer.name("book_chapters")
    intAdapter.toJson(writer, value.chapterCount)
    writer.name("last_chapter_id")
    intAdapter.toJson(writer, value.lastChapterId)
    writer.name("last_chapter_title")
    stringAdapter.toJson(writer, value.lastChapterTitle)
    writer.name("book_words")
    intAdapter.toJson(writer, value.wordCount)
    writer.name("book_status")
    intAdapter.toJson(writer, value.status)
    writer.name("class_name")
    stringAdapter.toJson(writer, value.className)
    writer.name("subclass_name")
    stringAdapter.toJson(writer, value.subclassName)
    writer.name("whole_subscribe")
    booleanAdapter.toJson(writer, value.wholeSubscribe)
    writer.name("vote_number")
    intAdapter.toJson(writer, value.voteNumber)
    writer.name("read_num")
    intAdapter.toJson(writer, value.readNumber)
    writer.name("badge_text")
    stringAdapter.toJson(writer, value.badgeText)
    writer.name("evaluation")
    stringAdapter.toJson(writer, value.evaluation)
    writer.name("book_cover")
    // cover is handed to the nullable adapter as it stands, which may be null.
    nullableImageModelAdapter.toJson(writer, value.cover)
    writer.name("book_score")
    floatAdapter.toJson(writer, value.score)
    writer.name("book_addon_icon")
    stringAdapter.toJson(writer, value.bookTag)
    writer.name("book_create_time")
    longAdapter.toJson(writer, value.createTime)
    writer.name("copyright")
    stringAdapter.toJson(writer, value.copyright)
    writer.name("isOriginal")
    intAdapter.toJson(writer, value.isOriginal)
    writer.name("age_class")
    stringAdapter.toJson(writer, value.ageClass)
    writer.name("author_info")
    nullableAuthorModelAdapter.toJson(writer, value.author)
    writer.name("total_pv")
    stringAdapter.toJson(writer, value.totalPv)
    writer.name("vip_book_label")
    intAdapter.toJson(writer, value.vipBookLabel)
    writer.endObject()
  }
}
