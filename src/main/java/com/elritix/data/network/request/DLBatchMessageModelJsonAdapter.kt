/*
 * Converts DLBatchMessageModel to and from a JSON object holding a single ids array, which becomes
 * the sections property. When ids is read, the model is built directly. When ids is absent, the
 * default-argument constructor found by reflection is used, so sections gets its empty-array
 * default. Unknown keys are skipped, and toJson always writes ids.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class DLBatchMessageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DLBatchMessageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java,
      emptySet(), "sections")

  @Volatile
  private var constructorRef: Constructor<DLBatchMessageModel>? = null

  override fun fromJson(reader: JsonReader): DLBatchMessageModel {
    var sections: IntArray? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for ids throws instead of using the empty default.
          sections = intArrayAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sections",
              "ids", reader)
          mask = mask and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // Only one bit matters here: mask is ~0x1 when ids was read and is still -1 otherwise.
    return if (mask == 0x1.inv()) {
      DLBatchMessageModel(
        sections = sections as IntArray
      )
    } else {
      val localConstructor: Constructor<DLBatchMessageModel> =
          this.constructorRef ?:
          DLBatchMessageModel::class.java.getDeclaredConstructor(IntArray::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached, so later parses that lack ids skip the reflective lookup.
        this.constructorRef = it
      }
      localConstructor.newInstance(
          sections,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DLBatchMessageModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    intArrayAdapter.toJson(writer, value.sections)
    writer.endObject()
  }

  /**
   * 41 is the length of the returned string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DLBatchMessageModel").append(')') }
}
