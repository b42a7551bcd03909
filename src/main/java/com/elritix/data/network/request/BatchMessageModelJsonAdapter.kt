/*
 * Reads and writes BatchMessageModel as a JSON object with a single message_ids array, stored in
 * the property sections. fromJson clears mask bit 0x1 when the key is read. With the key present
 * it builds the object directly; without it, the cached synthetic defaults constructor supplies
 * the empty-array default. toJson always writes the array.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import reflect.impl.JsonUtil

class BatchMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<com.elritix.data.network.request.BatchMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message_ids")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "sections")

    @Volatile
    private var constructorRef: Constructor<BatchMessageModel>? = null

    override fun fromJson(reader: JsonReader): BatchMessageModel {
        reader.beginObject()
        var sections: IntArray? = null
        var mask = -1
        while (reader.hasNext()) {
            // Only message_ids maps to 0; every other name yields -1 and is skipped.
            when (reader.selectName(this.options)) {

                0 -> {
                    sections = this.intArrayAdapter.fromJson(reader)
                    if (sections == null) {
                        // The error reports both the property name sections and the JSON name
                        // message_ids.
                        throw JsonUtil.unexpectedNull("sections", "message_ids", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means only bit 0x1 was cleared, so message_ids was read; an empty object
        // keeps -1 and goes the reflective way.
        return if (mask == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BatchMessageModel(
                sections = sections!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BatchMessageModel> = this.constructorRef ?:
            BatchMessageModel::class.java.getDeclaredConstructor(IntArray::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask selects which parameters take defaults; the final null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                sections,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: com.elritix.data.network.request.BatchMessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_ids")
        this.intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the produced text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BatchMessageModel").append(')')
    }
}
