/*
 * Converts BadgeItemModel to and from a JSON object. fromJson seeds its locals from a default
 * instance, overwrites them as matching keys arrive, and builds the model after the object closes.
 * toJson writes all five keys every time, defaults included.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The JSON adapter of BadgeItemModel, in the shape Moshi's code generation gives (the model's
 * @JsonClass asks for one): each key read by its @Json name; a missing key keeps the model's default.
 */
class BadgeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel>() {
    /**
     * The position of each name is the index selectName returns, so show is 0 and update_time is
     * 4. Reordering this list means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show", "num", "text", "type", "update_time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BadgeItemModel)"

    override fun fromJson(reader: JsonReader): BadgeItemModel {
        val defaults = BadgeItemModel()
        var show = defaults.show
        var num = defaults.num
        var text = defaults.text
        var type = defaults.type
        var updateTime = defaults.updateTime
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null, the elvis keeps the value already held instead of
                // failing.
                0 -> show = booleanAdapter.fromJson(reader) ?: show
                1 -> num = intAdapter.fromJson(reader) ?: num
                2 -> text = stringAdapter.fromJson(reader) ?: text
                3 -> type = intAdapter.fromJson(reader) ?: type
                4 -> updateTime = longAdapter.fromJson(reader) ?: updateTime
                -1 -> {
                    // An unmatched name gives -1. Skipping both the name and its value lets the
                    // loop go on, so {"color":"red","num":3} yields num 3 with the other fields at
                    // their defaults.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BadgeItemModel(show, num, text, type, updateTime)
    }

    override fun toJson(writer: JsonWriter, value_: BadgeItemModel?) {
        if (value_ == null) {
            // A null model is rejected here; writing a nullable value needs the nullSafe wrapper
            // that the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("update_time")
        longAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
