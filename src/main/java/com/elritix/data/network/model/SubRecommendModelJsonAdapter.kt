/*
 * Reads and writes SubRecommendModel as a JSON object with "title" and "data" keys, handing each
 * element of "data" to the adapter Moshi supplies for StoreRecommendModel. fromJson records in a
 * two-bit mask which keys appeared. With both present it calls the primary constructor; otherwise
 * it builds the object through the cached default-arguments constructor, so a missing key yields
 * the class default. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SubRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubRecommendModel>() {

    /**
     * Index 0 clears mask bit 0 and index 1 clears bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStoreRecommendModelAdapter: JsonAdapter<List<StoreRecommendModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java),
            emptySet(),
            "recommends"
        )

    /**
     * Filled on the first object missing a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<SubRecommendModel>? = null

    override fun toString(): String {
        // 39 is the exact length of the label.
        return buildString(39) { append("GeneratedJsonAdapter(SubRecommendModel)") }
    }

    override fun fromJson(reader: JsonReader): SubRecommendModel {
        var title: String? = null
        var recommends: List<StoreRecommendModel>? = null

        reader.beginObject()
        // -1 sets all bits; bits 0 and 1 mark title and data as not yet seen.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null title throws; only an absent key falls back to the
                    // default.
                    title = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    recommends = listOfStoreRecommendModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("recommends", "data", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read and both locals are
        // non-null.
        val result = if (mask == 0xfffffffc.toInt()) {
            SubRecommendModel(
                title = title as String,
                recommends = recommends as List<StoreRecommendModel>
            )
        } else {
            // Parameters are the two properties, the int mask and the DefaultConstructorMarker
            // class, the shape Kotlin generates for a constructor with default arguments.
            val localConstructor = constructorRef ?: SubRecommendModel::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                reflect.impl.JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // For example, JSON with only "data" leaves mask 0xfffffffe; bit 0 is still set, so
            // title receives the class default and the null passed for it is ignored.
            val instance = localConstructor.newInstance(
                title,
                recommends,
                mask,
                null
            )
            instance
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SubRecommendModel?) {
        // Null values are rejected; wrapping with nullSafe allows them.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, so output read back takes the direct constructor path.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("data")
        listOfStoreRecommendModelAdapter.toJson(writer, value_.recommends)
        writer.endObject()
    }
}
