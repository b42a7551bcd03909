/*
 * Converts CommentDataModel to and from a JSON object with a single comment_id key. fromJson
 * rejects a JSON null for that key and clears bit 0x1 of mask0 when it reads the key. The primary
 * constructor is used only when that bit was cleared. Otherwise the Kotlin defaults constructor
 * supplies the default; it is found by reflection and cached in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commentId")

  @Volatile
  private var constructorRef: Constructor<CommentDataModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CommentDataModel)"

  override fun fromJson(reader: JsonReader): CommentDataModel {
    var commentId: String? = null
    // A bit is cleared for every parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId",
              "comment_id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0x1 cleared, meaning comment_id was read. For an empty object {} the mask
    // stays -1, and the else branch passes commentId as null, which the defaults constructor
    // replaces with its default.
    if (mask0 == -2) {
      return CommentDataModel(
          commentId = commentId as String
      )
    } else {
      // Missing values are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<CommentDataModel> = this.constructorRef
          ?: CommentDataModel::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          commentId,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes comment_id; a null model throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CommentDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_id")
    stringAdapter.toJson(writer, value.commentId)
    writer.endObject()
  }
}
