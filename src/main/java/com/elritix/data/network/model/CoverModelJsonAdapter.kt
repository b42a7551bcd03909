/*
 * Converts CoverModel, a single-property class, to and from a JSON object whose only recognised
 * key is vert. Reading skips any other key, rejects an explicit null and clears bit 0 of a mask
 * when vert is found. An object without vert goes through the cached default-argument constructor,
 * so vert takes its empty-string default. Writing always emits vert.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class CoverModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoverModel>() {

    @Volatile
    private var constructorRef: Constructor<CoverModel>? = null

    private val options: Options = Options.of("vert")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "vert"
    )

    override fun fromJson(reader: JsonReader): CoverModel {
        var vert: String? = null
        // Stays -1 if vert never appears, for example when reading {}.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vert = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vert", "vert", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFE means vert was read; the only other value mask can hold here is -1.
        return if (mask == 0xfffffffe.toInt()) {
            CoverModel(
                vert = vert as String
            )
        } else {
            // The property was absent: the synthetic constructor fills in its default.
            val localConstructor: Constructor<CoverModel> = this.constructorRef
                ?: CoverModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // vert is null in this call, but mask bit 0 makes the constructor ignore it and use
            // the default.
            localConstructor.newInstance(vert, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CoverModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    /**
     * 32 = 21 + 10 + 1, the exact length of the built text.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CoverModel")
        append(')')
    }
}
