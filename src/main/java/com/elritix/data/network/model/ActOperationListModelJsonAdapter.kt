/*
 * Converts ActOperationListModel to and from a JSON object with data and total keys. The list
 * adapter is built from a parameterized List type, so element conversion is left to whatever Moshi
 * supplies for ActOperationModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import reflect.impl.JsonUtil

class ActOperationListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActOperationListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfActOperationModelAdapter: JsonAdapter<List<ActOperationModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ActOperationModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "total"
    )

    override fun fromJson(reader: JsonReader): ActOperationListModel {
        // Missing keys leave an empty list and a total of 0; a present key holding JSON null
        // throws instead.
        var list: List<ActOperationModel> = emptyList()
        var total = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = listOfActOperationModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "list",
                    "data", reader
                )
                1 -> total = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unmatched keys are skipped name and value together, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActOperationListModel(
            list = list,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value: ActOperationListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the fixed order data, then total, with the list written whole even
        // when empty.
        writer.name("data")
        listOfActOperationModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    /**
     * Capacity 43 matches GeneratedJsonAdapter(ActOperationListModel): 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ActOperationListModel").append(')')
    }
}
