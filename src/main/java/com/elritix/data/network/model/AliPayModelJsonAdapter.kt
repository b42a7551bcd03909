/*
 * Reads and writes AliPayModel as a JSON object whose single key, "payload", holds the order
 * property. fromJson tracks in a bit mask whether that key was seen. If it was, fromJson calls the
 * one-argument constructor directly. If not, it looks up a constructor taking the string, the mask
 * and a marker, caches it in constructorRef, and passes the mask so that constructor can fill in
 * the model's defaults. toJson always writes the payload key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class AliPayModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AliPayModel>() {

    /**
     * The reflective lookup is cached here. Volatile makes a stored constructor visible to other
     * threads, and two threads racing just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AliPayModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "order")

    override fun fromJson(reader: JsonReader): AliPayModel {
        var order: String? = null
        // Bits still set in mask mark properties absent from the JSON; they take the model's defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("order",
                            "payload", reader)
                    // Clearing bit 0 turns the starting mask of -1 into -2, which marks order as
                    // present.
                    mask = mask and 1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means every property was read, so the plain constructor applies. A mask still at -1
        // means payload was missing and order is null.
        if (mask == -2) {
            return AliPayModel(order as String)
        }
        val constructor = this.constructorRef ?: AliPayModel::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker slot.
        return constructor.newInstance(order, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AliPayModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        stringAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AliPayModel").append(')')
    }
}
