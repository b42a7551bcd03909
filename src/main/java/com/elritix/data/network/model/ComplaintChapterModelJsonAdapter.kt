/*
 * Reads and writes ComplaintChapterModel as a JSON object with the keys code, desc and data. The
 * nested data object is handed to the adapter Moshi supplies for ComplaintChapterDataModel.
 * fromJson turns a JSON null for any of the three keys into an unexpectedNull error, clears one
 * mask0 bit per key found and skips unknown keys. The mask then selects either the primary
 * constructor or the cached Kotlin defaults constructor. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplaintChapterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComplaintChapterModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  /**
   * Resolved from the same Moshi instance when this adapter is built, so an adapter for
   * ComplaintChapterDataModel must be obtainable at that point.
   */
  private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> =
      moshi.adapter(ComplaintChapterDataModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ComplaintChapterModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterModel)"

  override fun fromJson(reader: JsonReader): ComplaintChapterModel {
    var code: Int? = 0
    var desc: String? = null
    var data: ComplaintChapterDataModel? = null
    // A bit is cleared for every parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          data = complaintChapterDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0x1, 0x2 and 0x4 were all cleared, so every key was read. Example:
    // {"code":1,"desc":"x"} leaves 0x4 set and gives -4, so the defaults constructor receives data
    // as null and builds its default instead.
    if (mask0 == -8) {
      return ComplaintChapterModel(
          code = code as Int,
          desc = desc as String,
          data = data as ComplaintChapterDataModel
      )
    } else {
      // Missing values are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<ComplaintChapterModel> = this.constructorRef
          ?: ComplaintChapterModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, ComplaintChapterDataModel::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask follows the three values, and null fills the DefaultConstructorMarker slot,
      // matching the parameter list looked up above.
      return localConstructor.newInstance(
          code,
          desc,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ComplaintChapterModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("data")
    complaintChapterDataModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
