/*
 * Converts EventInfoModel to and from a JSON object keyed event_id, event_name, banner_img and
 * deep_link. The index positions in options must match the when branches in fromJson, and toJson
 * writes the keys in the same sequence. One Int adapter and one String adapter from the given
 * Moshi serve all four fields.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_name",
            "banner_img", "deep_link")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "eventId")

    /**
     * This adapter is shared by eventName, bannerImg and deepLink, so every string read and write
     * goes through the same instance.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventName")

    override fun fromJson(reader: JsonReader): EventInfoModel {
        var eventId: Int? = null
        var eventName: String? = null
        var bannerImg: String? = null
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null raises the exception from Util.unexpectedNull, which names both
                // the property and the JSON key, for example eventId and event_id. A repeated key
                // simply overwrites the earlier value.
                0 -> eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventId", "event_id", reader)
                1 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventName", "event_name", reader)
                2 -> bannerImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bannerImg", "banner_img", reader)
                3 -> deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deepLink", "deep_link", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null here, so an object with only event_id 5 gives
        // eventId 5 and three empty strings.
        return EventInfoModel(
                eventId = eventId ?: 0,
                eventName = eventName ?: "",
                bannerImg = bannerImg ?: "",
                deepLink = deepLink ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("banner_img")
        stringAdapter.toJson(writer, value_.bannerImg)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters of prefix, 14 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("EventInfoModel")
        append(')')
    }
}
