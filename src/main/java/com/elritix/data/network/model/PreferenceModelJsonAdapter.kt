/*
 * Converts PreferenceModel to and from a JSON object with one key, list, which holds
 * BookLabelModel items read and written by a list adapter obtained from Moshi. fromJson records in
 * a one-bit mask whether the key appeared. If it did, fromJson uses the plain constructor;
 * otherwise it uses a reflected constructor that applies the property's default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookLabelModel::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<PreferenceModel>? = null

    override fun fromJson(reader: JsonReader): PreferenceModel {
        reader.beginObject()
        var list: List<BookLabelModel>? = null
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for list throws instead of giving the empty default.
                    list = listOfBookLabelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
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
        // 0x1.inv() is -2, the value left after bit 0 is cleared. An object without list keeps
        // mask0 at -1 and takes the reflected path, where list is still null and the set bit makes
        // the constructor use its default.
        if (mask0 == 0x1.inv()) {
            return PreferenceModel(list as List<BookLabelModel>)
        } else {
            // Missing values fall back to the defaults of the synthetic constructor.
            val localConstructor: Constructor<PreferenceModel> = this.constructorRef
                ?: PreferenceModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the looked-up parameter types: the value, the mask, then null
            // for the marker.
            return localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PreferenceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookLabelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    /**
     * 37 is 21 + 15 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PreferenceModel").append(')')
    }
}
