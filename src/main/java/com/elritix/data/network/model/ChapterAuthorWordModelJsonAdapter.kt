/*
 * Reads and writes ChapterAuthorWordModel as JSON. The id key fills chapterId and chapter_note
 * fills authorWord. fromJson records which of the four keys it saw in a bit mask. A full set goes
 * to the plain constructor, while any missing key sends the read values and the mask to the Kotlin
 * defaults constructor cached in constructorRef. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ChapterAuthorWordModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterAuthorWordModel>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "author_name",
      "author_avatar", "chapter_note")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "authorName")

  @Volatile
  private var constructorRef: Constructor<ChapterAuthorWordModel>? = null

  override fun fromJson(reader: JsonReader): ChapterAuthorWordModel {
    // Starts at 0 rather than null so the cast to Int cannot fail. In the defaults path its value
    // is ignored while bit 0 stays set.
    var chapterId: Int? = 0
    var authorName: String? = null
    var authorAvatar: String? = null
    var authorWord: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options, so the key and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null or non-numeric id stops the parse with an exception that names both the
          // property and the JSON key.
          chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
              "id", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
              "author_name", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          authorAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorAvatar",
              "author_avatar", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          authorWord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorWord",
              "chapter_note", reader)
          mask = mask and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with bits 0 to 3 cleared, meaning every key appeared. For example, with
    // only id and author_name the mask is 0xfffffffc and the defaults path runs.
    return if (mask == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ChapterAuthorWordModel(
          chapterId = chapterId as Int,
          authorName = authorName as String,
          authorAvatar = authorAvatar as String,
          authorWord = authorWord as String
      )
    } else {
      // The parameter list is the four properties, then the mask int, then the marker, which is
      // passed as null.
      val localConstructor: Constructor<ChapterAuthorWordModel> = this.constructorRef ?:
          ChapterAuthorWordModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          chapterId,
          authorName,
          authorAvatar,
          authorWord,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: ChapterAuthorWordModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.chapterId)
    writer.name("author_name")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("author_avatar")
    stringAdapter.toJson(writer, value.authorAvatar)
    writer.name("chapter_note")
    stringAdapter.toJson(writer, value.authorWord)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChapterAuthorWordModel)"
}
