/*
 * Turns one JSON object into a RankingSelectModel and back, with two shared Moshi adapters doing
 * the value work. fromJson walks the object's names once, matches each against a fixed key table
 * and assigns into locals that start at the defaults, then builds the model. toJson writes all six
 * keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

/**
 * Reads and writes RankingSelectModel. Unknown keys are skipped, a missing key keeps its default
 * (0 or ""), and an explicit null throws.
 */
class RankingSelectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingSelectModel>() {

    /**
     * A key's index here is its branch number in fromJson, so reordering this list means
     * renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data_type", "rank_id", "rank_title", "icon_url", "icon_url_active", "rank_type"
    )

    /**
     * One Int adapter reads and writes both dataType and rankId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dataType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rankTitle")

    override fun toString(): String = "GeneratedJsonAdapter(RankingSelectModel)"

    override fun fromJson(reader: JsonReader): RankingSelectModel {
        var dataType = 0
        var rankId = 0
        var rankTitle = ""
        var iconUrl = ""
        var iconUrlActive = ""
        var rankType = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: each match reassigns its local, so the last
            // occurrence wins. Example: {"rank_id":7,"x":1} skips x and yields rankId 7, with
            // every other field at 0 or "".
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dataType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dataType", "data_type", reader)
                1 -> rankId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankId", "rank_id", reader)
                2 -> rankTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankTitle", "rank_title", reader)
                3 -> iconUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconUrl", "icon_url", reader)
                4 -> iconUrlActive = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconUrlActive", "icon_url_active", reader)
                5 -> rankType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankType", "rank_type", reader)
            }
        }
        reader.endObject()
        return RankingSelectModel(dataType, rankId, rankTitle, iconUrl, iconUrlActive, rankType)
    }

    override fun toJson(writer: JsonWriter, value_: RankingSelectModel?) {
        val value: RankingSelectModel = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Defaults are written too, so the output carries all six keys even when a field is 0 or
        // "".
        writer.beginObject()
        writer.name("data_type")
        intAdapter.toJson(writer, value.dataType)
        writer.name("rank_id")
        intAdapter.toJson(writer, value.rankId)
        writer.name("rank_title")
        stringAdapter.toJson(writer, value.rankTitle)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_url_active")
        stringAdapter.toJson(writer, value.iconUrlActive)
        writer.name("rank_type")
        stringAdapter.toJson(writer, value.rankType)
        writer.endObject()
    }
}
