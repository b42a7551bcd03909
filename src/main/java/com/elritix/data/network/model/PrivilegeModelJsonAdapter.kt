/*
 * Converts JSON objects with the keys image_url, name and intro into PrivilegeModel instances and
 * back, using one shared String adapter for all three values. Reading records in an int bitmask
 * which properties appeared. It then builds the model through the plain constructor when every key
 * was seen, or otherwise through a synthetic constructor that takes the mask and a
 * default-constructor marker. That synthetic constructor is found by reflection once and cached in
 * a volatile field. Writing emits all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import reflect.impl.JsonUtil

class PrivilegeModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrivilegeModel>() {
    /**
     * selectName returns an index into this list, so the when branches and the mask bits below
     * depend on this exact key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "intro")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    @Volatile
    private var constructorRef: Constructor<PrivilegeModel>? = null

    override fun fromJson(reader: JsonReader): PrivilegeModel {
        var imageUrl: String? = null
        var name: String? = null
        var intro: String? = null
        // Starts with every bit set, and each property read clears its own bit (imageUrl 1, name
        // 2, intro 4), so reading all three leaves -1 & ~7 = -8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws the exception from JsonUtil.unexpectedNullException
                    // instead of counting as absent. A repeated key overwrites the earlier value
                    // and clears the same bit again.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "imageUrl",
                        "image_url",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "intro",
                        "intro",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown keys, for which selectName gives -1, are skipped with their values,
                    // so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON; the synthetic constructor fills in their defaults.
        return if (mask0 == -8) {
            // Reached only with all three strings assigned, so these casts never see null.
            PrivilegeModel(
                imageUrl = imageUrl as String,
                name = name as String,
                intro = intro as String
            )
        } else {
            // Example: {"name":"a"} leaves mask0 = -1 & ~2 = -3, so this path runs with imageUrl
            // and intro still null. Concurrent first calls may each look up the constructor, and
            // the field keeps whichever write lands last.
            val localConstructor: Constructor<PrivilegeModel> = constructorRef ?: PrivilegeModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            localConstructor.newInstance(
                imageUrl,
                name,
                intro,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrivilegeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when it equals a default, so the output always carries
        // all three keys.
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.endObject()
    }

    /**
     * The capacity 36 is exactly the length of "GeneratedJsonAdapter(PrivilegeModel)".
     */
    override fun toString(): String {
        return StringBuilder(36).apply { append("GeneratedJsonAdapter(").append("PrivilegeModel").append(')') }.toString()
    }
}
