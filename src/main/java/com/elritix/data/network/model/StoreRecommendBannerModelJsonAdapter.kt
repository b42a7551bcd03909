/*
 * Maps the banner's nine string keys through one index table instead of a branch per key. fromJson
 * fills a nine-slot array by key index and passes it to the constructor by position. toJson
 * rebuilds the same array from the model and writes it in key order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

/**
 * Reads and writes StoreRecommendBannerModel under its nine string keys. Unknown keys are skipped,
 * a missing key keeps its default "", and an explicit null throws.
 */
class StoreRecommendBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendBannerModel>() {

    /** A key's index here is its position in the constructor's parameter list. */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "image", "url", "type", "event_id", "group_id", "content_type", "content_id"
    )

    /**
     * Property names in the same order as the JSON keys, used only to label the null error for
     * index i.
     */
    private val names = arrayOf("id", "title", "image", "url", "type", "eventId", "groupId", "contentType", "contentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendBannerModel)"

    override fun fromJson(reader: JsonReader): StoreRecommendBannerModel {
        // Every slot starts at "", so absent keys give "", and a repeated key overwrites its slot.
        // Example: {"title":"T","content_id":"9"} fills slots 1 and 8.
        val values = Array(names.size) { "" }
        reader.beginObject()
        while (reader.hasNext()) {
            val i: Int = reader.selectName(options)
            if (i == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                values[i] = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(names[i], options.strings()[i], reader)
            }
        }
        reader.endObject()
        return StoreRecommendBannerModel(values[0], values[1], values[2], values[3], values[4], values[5],
            values[6], values[7], values[8])
    }

    override fun toJson(writer: JsonWriter, value_: StoreRecommendBannerModel?) {
        val value: StoreRecommendBannerModel = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // This order must match options, since each value is written under the key at its index.
        val values = arrayOf(value.id, value.title, value.image, value.url, value.type, value.eventId,
            value.groupId, value.contentType, value.contentId)
        writer.beginObject()
        for (i in values.indices) {
            writer.name(options.strings()[i])
            stringAdapter.toJson(writer, values[i])
        }
        writer.endObject()
    }
}
