/*
 * Reads and writes ImageModel as a JSON object with keys vert and horz, with one String adapter
 * serving both. fromJson clears a mask bit for each key it reads, skips unknown keys and throws on
 * a JSON null. When a key is missing, the mask goes to Kotlin's defaults constructor, which is
 * found by reflection on first use and cached in constructorRef.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

internal class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vert", "horz")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vert")

    @Volatile
    private var constructorRef: Constructor<ImageModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ImageModel {
        var localMask = -1
        var localVert: String? = null
        var localHorz: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localVert = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vert", "vert", reader)
                    localMask = localMask and 0x00000001.inv()
                }
                1 -> {
                    localHorz = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("horz", "horz", reader)
                    localMask = localMask and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is ~0b11: both keys were read, so the plain constructor runs and no reflection is
        // needed.
        if (localMask == -4) {
            return ImageModel(localVert as String, localHorz as String)
        } else {
            // Example: if only horz is present, the mask is -1 & ~2 = -3; bit 0 stays set, so the
            // constructor substitutes the default for vert.
            val localConstructor = constructorRef
                ?: ImageModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            return localConstructor.newInstance(
                localVert,
                localHorz,
                localMask,
                null
            ) as ImageModel
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.name("horz")
        stringAdapter.toJson(writer, value.horz)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ImageModel)"
}
