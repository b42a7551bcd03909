/*
 * Reads and writes BookCoverModel as a JSON object with the single key "vert". fromJson skips
 * unknown keys, throws on a JSON null for "vert", and tracks in one mask bit whether the key
 * appeared. It then uses the primary constructor if the key was seen and the cached synthetic
 * default-argument constructor if not. toJson rejects a null model and writes "vert" alone.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class BookCoverModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookCoverModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vert")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vert")
    @Volatile
    private var constructorRef: Constructor<BookCoverModel>? = null
    override fun fromJson(reader: JsonReader): BookCoverModel {
        var string: String? = null
        // All bits start set; reading "vert" clears bit 0, which gives 0xfffffffe.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate "vert" key is read again and the later value wins, while the mask bit
            // stays cleared.
            if (reader.selectName(options) != -1) {
                string = stringAdapter.fromJson(reader)
                if (string == null) {
                    throw JsonUtil.unexpectedNull("vert", "vert", reader)
                }
                mask = mask and 0xfffffffe.toInt()
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        val result: BookCoverModel
        if (mask == 0xfffffffe.toInt()) {
            result = BookCoverModel(string!!)
        } else {
            var constructor: Constructor<BookCoverModel>? = constructorRef
            if (constructor == null) {
                constructor = BookCoverModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.defaultConstructorMarker)
                constructorRef = constructor
            }

            // With mask -1 the synthetic constructor ignores the null string and uses the declared
            // default, an empty string.
            result = constructor.newInstance(string, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: BookCoverModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookCoverModel)"
    }
}
