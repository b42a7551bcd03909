/*
 * Converts AdConfigModel to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object key by key and matches each name against a fixed option table. The matched index
 * picks which local variable receives the value, and the model is then built with the model's own
 * defaults for keys that never appeared. toJson writes every property back under the same keys.
 * Both directions share one String and one Int delegate adapter, obtained from the Moshi instance
 * at construction.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {

    /**
     * Order matters: selectName returns the position of the matched key, so index 0 is advertis_id
     * and 16 is loop_chapter, and the when branches in fromJson depend on exactly these positions;
     * inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "advertis_id", "platform", "advertis_page", "advertis_page_title", "advertis_desc",
        "reward", "show_num", "loop_time", "origin_show_num", "version_id", "id",
        "show_book_num", "reward_dedicated_premium", "advertis_type",
        "next_ad_interval_time", "loop_company", "loop_chapter"
    )

    /**
     * One instance serves all six String properties, not only id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Integer.TYPE requests the primitive int adapter, and this one instance serves all eleven Int
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "reward")

    override fun fromJson(reader: JsonReader): AdConfigModel {
        // Each slot starts as null, meaning the key was not seen; a key that appears twice keeps
        // the later value.
        var id: String? = null
        var platform: String? = null
        var adPageId: String? = null
        var adPageTitle: String? = null
        var displayName: String? = null
        var reward: Int? = null
        var showNum: Int? = null
        var interval: Int? = null
        var totalNum: Int? = null
        var versionId: Int? = null
        var pageId: Int? = null
        var showBookNum: Int? = null
        var hasDedicatedAds: Int? = null
        var advertisType: Int? = null
        var nextAdIntervalTime: Int? = null
        var loopUnit: String? = null
        var loopNum: Int? = null

        // Expects the reader to be positioned at a JSON object; any other token makes beginObject
        // throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and falls to the else branch, which drops both name and
            // value, so extra fields from the server are ignored.
            when (reader.selectName(options)) {
                // A key present with a JSON null is an error, not a default: the delegate returns
                // null and Util.unexpectedNull throws, naming both the property and the JSON key,
                // so "advertis_id": null fails instead of yielding an empty id.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "advertis_id", reader)

                1 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)

                2 -> adPageId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "advertis_page", reader)

                3 -> adPageTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageTitle", "advertis_page_title", reader)

                4 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "advertis_desc", reader)

                5 -> reward = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reward", "reward", reader)

                6 -> showNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showNum", "show_num", reader)

                7 -> interval = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interval", "loop_time", reader)

                8 -> totalNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalNum", "origin_show_num", reader)

                9 -> versionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("versionId", "version_id", reader)

                10 -> pageId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageId", "id", reader)

                11 -> showBookNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showBookNum", "show_book_num", reader)

                12 -> hasDedicatedAds = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dedicatedPremium",
                        "reward_dedicated_premium",
                        reader
                    )

                13 -> advertisType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advertisType", "advertis_type", reader)

                14 -> nextAdIntervalTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nextAdIntervalTime",
                        "next_ad_interval_time",
                        reader
                    )

                // loop_company is read through the String adapter, unlike the Int keys around it,
                // which matches its text default "4".
                15 -> loopUnit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loopUnit", "loop_company", reader)

                16 -> loopNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loopNum", "loop_chapter", reader)

                else -> reader.skipName()
                    .also { reader.skipValue() }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for whatever
        // encloses it.
        reader.endObject()
        // Absent keys fall back to the same defaults the model declares; for example {"reward":5}
        // gives reward 5, loopUnit "4", and 0 or "" everywhere else.
        return AdConfigModel(
            id = id ?: "",
            platform = platform ?: "",
            page = adPageId ?: "",
            pageTitle = adPageTitle ?: "",
            desc = displayName ?: "",
            reward = reward ?: 0,
            showNum = showNum ?: 0,
            interval = interval ?: 0,
            totalNum = totalNum ?: 0,
            versionId = versionId ?: 0,
            pageId = pageId ?: 0,
            showBookNum = showBookNum ?: 0,
            dedicatedPremium = hasDedicatedAds ?: 0,
            advertisType = advertisType ?: 0,
            nextAdIntervalTime = nextAdIntervalTime ?: 0,
            loopUnit = loopUnit ?: "4",
            loopNum = loopNum ?: 0
        )
    }


    /**
     * Writes all seventeen keys in the order of the option table, so the output read back through
     * fromJson yields an equal model.
     */
    override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
        if (value == null) {
            // A null model is rejected rather than written as JSON null; callers that need null
            // output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertis_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value.page)
        writer.name("advertis_page_title")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("advertis_desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("show_num")
        intAdapter.toJson(writer, value.showNum)
        writer.name("loop_time")
        intAdapter.toJson(writer, value.interval)
        writer.name("origin_show_num")
        intAdapter.toJson(writer, value.totalNum)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        writer.name("id")
        intAdapter.toJson(writer, value.pageId)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.name("reward_dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("advertis_type")
        intAdapter.toJson(writer, value.advertisType)
        writer.name("next_ad_interval_time")
        intAdapter.toJson(writer, value.nextAdIntervalTime)
        writer.name("loop_company")
        stringAdapter.toJson(writer, value.loopUnit)
        writer.name("loop_chapter")
        intAdapter.toJson(writer, value.loopNum)
        writer.endObject()
    }

    /**
     * Identifies the adapter by the model's simple class name, giving
     * GeneratedJsonAdapter(AdConfigModel).
     */
    override fun toString(): String = "GeneratedJsonAdapter(${AdConfigModel::class.java.simpleName})"
}
