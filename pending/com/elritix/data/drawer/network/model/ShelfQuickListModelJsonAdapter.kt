/*
 * Reads and writes ShelfQuickListModel as a JSON object with the keys data and total. The options
 * table fixes the index that selectName returns for each key, so the when branches in fromJson
 * must match its order. Nested entries are handled by a list adapter obtained from the supplied
 * Moshi.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import reflect.impl.d_2

class ShelfQuickListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfShelfQuickModelAdapter: JsonAdapter<List<ShelfQuickModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShelfQuickModel::class.java),
            emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")

    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var data: List<ShelfQuickModel>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws the exception built by d_2.j, while a missing key
                // leaves the variable null so the default below applies.
                0 -> data = listOfShelfQuickModelAdapter.fromJson(reader) ?: throw
                        d_2.j("data_", "data", reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw d_2.j(
                        "total", "total", reader)
                else -> {
                    // Unknown keys select -1, so the name and its whole value are skipped and
                    // parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShelfQuickListModel(
                data = data ?: emptyList(),
                total = total ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShelfQuickListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, data first, even when the list is empty.
        writer.beginObject()
        writer.name("data")
        listOfShelfQuickModelAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ShelfQuickListModel")
        append(')')
    }
}
