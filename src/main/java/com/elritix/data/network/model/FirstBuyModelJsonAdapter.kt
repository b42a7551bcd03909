/*
 * Converts one first-purchase perk between JSON and FirstBuyModel. fromJson starts from the
 * model's defaults, replaces each field whose key it meets and closes the object before building
 * the model. toJson writes all three keys in a fixed order, so reading its output back gives an
 * equal model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The JSON adapter of FirstBuyModel, in the shape Moshi's code generation gives (the model's
 * @JsonClass asks for one): each key read by its @Json name; a missing key keeps the model's default.
 */
class FirstBuyModelJsonAdapter(moshi: Moshi) : JsonAdapter<FirstBuyModel>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "icon",
        "subscript"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(FirstBuyModel)"

    override fun fromJson(reader: JsonReader): FirstBuyModel {
        val defaults = FirstBuyModel()
        var title: String = defaults.title
        var icon: String = defaults.icon
        var subscript: String = defaults.subscript
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result keeps the current value; a repeated key overwrites, so the last
                // one read wins.
                0 -> title = stringAdapter.fromJson(reader) ?: title
                1 -> icon = stringAdapter.fromJson(reader) ?: icon
                2 -> subscript = stringAdapter.fromJson(reader) ?: subscript
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FirstBuyModel(
            title = title,
            icon = icon,
            subscript = subscript
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirstBuyModel?) {
        // The check runs before beginObject, so a null model leaves the writer untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("subscript")
        stringAdapter.toJson(writer, value_.subscript)
        writer.endObject()
    }
}
