/*
 * Converts DialogEventListModel to and from a JSON object with the keys name and eventList.
 * Reading walks the object once and matches each key against a fixed option table. Values go to a
 * String adapter or to a list adapter that delegates each element to Moshi's adapter for
 * DialogEventModel, and the model is built only after the object closes. Writing emits both keys
 * in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DialogEventListModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogEventListModel>() {
    /**
     * Index order here fixes the when branches in fromJson: 0 is name and 1 is eventList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "eventList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val listOfDialogEventModelAdapter: JsonAdapter<List<DialogEventModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DialogEventModel::class.java),
            emptySet(), "eventList")

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventListModel)"

    override fun fromJson(reader: JsonReader): DialogEventListModel {
        var name: String? = null
        var eventList: List<DialogEventModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An absent key leaves its local null, which the constructor call turns into the
            // default; a key present with JSON null throws instead.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> eventList = listOfDialogEventModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventList", "eventList", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return DialogEventListModel(
                name = name ?: "",
                eventList = eventList ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: DialogEventListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("eventList")
        listOfDialogEventModelAdapter.toJson(writer, value.eventList)
        writer.endObject()
    }
}
