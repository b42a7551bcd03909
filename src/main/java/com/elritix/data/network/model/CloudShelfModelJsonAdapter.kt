/*
 * Converts CloudShelfModel to and from a JSON object with snake_case keys through Moshi. fromJson
 * matches each key against the options table and stores the value in a local variable. A JSON null
 * is rejected for every key except book_cover. For each field that has a default, reading its key
 * clears one bit of mask0. After the object ends, the mask decides between the primary constructor
 * and Kotlin's synthetic defaults constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes all thirteen keys in a fixed order through the same shared
 * delegate adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class CloudShelfModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CloudShelfModel>() {
  /**
   * The order of the keys matters: selectName returns the position of the matched key, and each
   * when branch in fromJson is tied to that index, so inserting or reordering a key here shifts
   * every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "fav_time", "book_name",
      "book_update", "last_chapter_id", "last_chapter_title", "book_cover", "isGive", "badge_text",
      "badge_color", "book_chapters", "book_status", "subclass_name")

  /**
   * One delegate per value type is shared across properties in both directions: intAdapter serves
   * five Int fields, longAdapter two Long fields and stringAdapter five String fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "favTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookName")

  /**
   * book_cover is the only key read through a nullable adapter, so it is the one field where a
   * JSON null is stored instead of raising unexpectedNull.
   */
  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

  @Volatile
  private var constructorRef: Constructor<CloudShelfModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CloudShelfModel)"

  override fun fromJson(reader: JsonReader): CloudShelfModel {
    // Primitive locals start at zero and the others at null; these are only placeholders, because
    // a field whose key is absent keeps its mask bit set and the defaults constructor substitutes
    // its default for whatever is passed.
    var bookId: Int? = 0
    var favTime: Long? = 0L
    var bookName: String? = null
    var bookUpdate: Long? = 0L
    var lastChapterId: Int? = 0
    var lastChapterTitle: String? = null
    var cover: ImageModel? = null
    var isGive: Int? = 0
    var badgeText: String? = null
    var badgeColor: String? = null
    var bookChapters: Int? = 0
    var status: Int? = 0
    var subclassName: String? = null
    // A bit is cleared for every parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          favTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favTime",
              "fav_time", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName",
              "book_name", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          bookUpdate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookUpdate",
              "book_update", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          lastChapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterId",
              "last_chapter_id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          lastChapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterTitle",
              "last_chapter_title", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          cover = nullableImageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          isGive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGive",
              "isGive", reader)
          mask0 = mask0 and 0x80.inv()
        }
        // badge_text and badge_color clear no mask bit because they have no default; their
        // presence is checked after the loop with missingProperty instead.
        8 -> badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText",
            "badge_text", reader)
        9 -> badgeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor",
            "badge_color", reader)
        10 -> {
          bookChapters = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookChapters",
              "book_chapters", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "book_status", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName",
              "subclass_name", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7424 is -1 with bits 0x1 through 0x80 and 0x400 through 0x1000 cleared (0x1CFF = 7423).
    // Bits 0x100 and 0x200 belong to the two badge fields and are never cleared. Example: a
    // payload missing only book_cover leaves 0x40 set, giving -7360, which takes the else branch.
    if (mask0 == -7424) {
      // Every parameter with a default value was present, so the primary constructor is used.
      return CloudShelfModel(
          bookId = bookId as Int,
          favTime = favTime as Long,
          bookName = bookName as String,
          bookUpdate = bookUpdate as Long,
          lastChapterId = lastChapterId as Int,
          lastChapterTitle = lastChapterTitle as String,
          cover = cover,
          isGive = isGive as Int,
          badgeText = badgeText ?: throw Util.missingProperty("badgeText", "badge_text", reader),
          badgeColor = badgeColor ?: throw Util.missingProperty("badgeColor", "badge_color", reader),
          bookChapters = bookChapters as Int,
          status = status as Int,
          subclassName = subclassName as String
      )
    } else {
      // Missing values are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<CloudShelfModel> = this.constructorRef
          ?: CloudShelfModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, ImageModel::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The badge fields are checked here too, so a payload without badge_text fails on either
      // path. The mask after the thirteen values tells the defaults constructor which parameters
      // get their declared defaults, and the trailing null fills the DefaultConstructorMarker
      // slot.
      return localConstructor.newInstance(
          bookId,
          favTime,
          bookName,
          bookUpdate,
          lastChapterId,
          lastChapterTitle,
          cover,
          isGive,
          badgeText ?: throw Util.missingProperty("badgeText", "badge_text", reader),
          badgeColor ?: throw Util.missingProperty("badgeColor", "badge_color", reader),
          bookChapters,
          status,
          subclassName,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, defaulted ones included, in the same order as options; a null model throws
   * NullPointerException, so nullable values must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CloudShelfModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("fav_time")
    longAdapter.toJson(writer, value.favTime)
    writer.name("book_name")
    stringAdapter.toJson(writer, value.bookName)
    writer.name("book_update")
    longAdapter.toJson(writer, value.bookUpdate)
    writer.name("last_chapter_id")
    intAdapter.toJson(writer, value.lastChapterId)
    writer.name("last_chapter_title")
    stringAdapter.toJson(writer, value.lastChapterTitle)
    writer.name("book_cover")
    nullableImageModelAdapter.toJson(writer, value.cover)
    writer.name("isGive")
    intAdapter.toJson(writer, value.isGive)
    writer.name("badge_text")
    stringAdapter.toJson(writer, value.badgeText)
    writer.name("badge_color")
    stringAdapter.toJson(writer, value.badgeColor)
    writer.name("book_chapters")
    intAdapter.toJson(writer, value.bookChapters)
    writer.name("book_status")
    intAdapter.toJson(writer, value.status)
    writer.name("subclass_name")
    stringAdapter.toJson(writer, value.subclassName)
    writer.endObject()
  }
}
