/*
 * Converts GenreModel values to and from a JSON object with four keys. fromJson matches each key
 * against options and decodes it with the shared String or Int adapter. It records each key read
 * by clearing one bit in a mask. The mask then decides between calling the constructor directly
 * and calling the defaults constructor by reflection, whose lookup is cached in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GenreModel].
 */
class GenreModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenreModel>() {

    /**
     * selectName returns a key's position in this list, so positions 0 to 3 must line up with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "target_class_id",
        "class_type",
        "image_url"
    )

    /**
     * This one String adapter serves name, target_class_id and image_url, both when reading and
     * when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "classType"
    )

    @Volatile
    private var constructorRef: Constructor<GenreModel>? = null

    override fun fromJson(reader: JsonReader): GenreModel {
        var name: String? = null
        var targetClassId: String? = null
        var classType: Int = 0
        var imageUrl: String? = null
        // Every bit starts set. Bits 0 to 3 stand for name, targetClassId, classType and imageUrl,
        // and each is cleared once its key has been read.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this non-null property throws the exception built
                    // by JsonUtil.unexpectedNull, which names both the property and the JSON key.
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    targetClassId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "targetClassId",
                        "target_class_id",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    classType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "classType",
                        "class_type",
                        reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "imageUrl",
                        "image_url",
                        reader
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the four low bits may be cleared, so the mask can only equal this value when all
        // four keys arrived. Example: {"name":"a","class_type":2} leaves 0xfffffffa, and bits 1
        // and 3 tell the defaults constructor to use its defaults for targetClassId and imageUrl.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GenreModel(
                name = name!!,
                targetClassId = targetClassId!!,
                classType = classType,
                imageUrl = imageUrl!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GenreModel> = constructorRef ?: GenreModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Missing properties go in as null or 0 placeholders, and the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                name,
                targetClassId,
                classType,
                imageUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenreModel?) {
        // Null is rejected here, so a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("target_class_id")
        stringAdapter.toJson(writer, value.targetClassId)
        writer.name("class_type")
        intAdapter.toJson(writer, value.classType)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(GenreModel)") }
}
