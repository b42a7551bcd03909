/*
 * Converts SimpleBookCatalogModel to and from a JSON object with the keys data and total. fromJson
 * reads each known key through a list adapter or an Int adapter, ignores other keys, and tracks in
 * a two-bit mask which keys appeared. If both appeared it calls the constructor directly;
 * otherwise a cached reflective constructor fills in the defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleBookCatalogModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleBookCatalogModel>() {

    @Volatile
    private var constructorRef: Constructor<SimpleBookCatalogModel>? = null

    /**
     * The order fixes the indices: data is 0 and total is 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfSimpleChapterModelAdapter: JsonAdapter<List<SimpleChapterModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SimpleChapterModel::class.java
            ), emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): SimpleBookCatalogModel {
        var data: List<SimpleChapterModel>? = null
        // When total is absent, this 0 is still passed to the constructor but is ignored, because
        // its mask bit stays set.
        var total = 0
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfSimpleChapterModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for total throws instead of becoming 0.
                    total =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which means both keys were read.
        if (mask == -4) {
            return SimpleBookCatalogModel(data as List<SimpleChapterModel>, total)
        }
        // Missing properties take their default values through the synthetic constructor
        val localConstructor = constructorRef
            ?: SimpleBookCatalogModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: JSON holding only total 5 leaves mask at -2 with bit 0 still set, so data takes
        // its default empty list and total is 5.
        return localConstructor.newInstance(data, total, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SimpleBookCatalogModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the fixed order data, then total, whatever order the input
        // had.
        writer.name("data")
        listOfSimpleChapterModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SimpleBookCatalogModel)"
    }
}
