/*
 * Converts RetainChargeInfoModel to and from a JSON object with Moshi. fromJson walks the object
 * once and finds each key's position in options. It decodes the value with one of two shared
 * adapters into a local nullable variable. After the object closes, it builds the model and puts
 * an empty string or zero in place of any key it never saw. toJson writes all fifteen keys in a
 * fixed order, whatever their values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to look up the String and Int adapters when the object is built;
 * fromJson and toJson keep all working values in locals, so nothing carries over between calls.
 */
class RetainChargeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RetainChargeInfoModel>() {
    /**
     * The order here is a contract: selectName returns the position of the matched key, and the
     * fromJson branches 0 to 14 assume exactly this order, so adding or moving a key without
     * renumbering those branches stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge_color", "badge_text", "coin_num", "id", "name", "original_price", "premium",
        "premium_num", "priceValue", "prize", "currency", "to_stay_recharge_id",
        "original_coin_num", "original_premium_num", "original_vip_premium_num"
    )

    /**
     * One String adapter serves all seven string keys; the last argument names a field for Moshi's
     * lookup and error messages and does not limit which keys use it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "badgeColor")

    /**
     * Shared by all eight integer keys, from coin_num through original_vip_premium_num.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "coinNum")

    override fun toString(): String = "GeneratedJsonAdapter(RetainChargeInfoModel)"

    /**
     * Reads one JSON object into a model in a single pass. For example, {"coin_num": 120, "note":
     * "x"} gives coinNum 120, skips note, and leaves every other field at "" or 0.
     */
    override fun fromJson(reader: JsonReader): RetainChargeInfoModel {
        // Locals start as null so that, after the loop, null means the key never appeared; a key
        // that is present with JSON null never reaches its local, because the branch throws first.
        var badgeColor: String? = null
        var badgeText: String? = null
        var coinNum: Int? = null
        var id: String? = null
        var name: String? = null
        var originalPrice: Int? = null
        var premium: String? = null
        var premiumNum: Int? = null
        var priceValue: Int? = null
        var prize: String? = null
        var currencyCode: String? = null
        var retainId: Int? = null
        var originalCoin: Int? = null
        var originalPremium: Int? = null
        var originalVipPremium: Int? = null
        // A payload that is not a JSON object fails here, before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null is rejected through Util.unexpectedNull, which
                // names both the property and the JSON key; every branch follows this rule, so
                // {"id": null} fails the whole read while a missing id becomes "".
                0 -> badgeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                1 -> badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                2 -> coinNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinNum", "coin_num", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> originalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
                6 -> premium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                7 -> premiumNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumNum", "premium_num", reader)
                8 -> priceValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceValue", "priceValue", reader)
                9 -> prize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                10 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency", reader)
                11 -> retainId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retainId", "to_stay_recharge_id", reader)
                12 -> originalCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalCoin", "original_coin_num", reader)
                13 -> originalPremium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPremium", "original_premium_num", reader)
                14 -> originalVipPremium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalVipPremium", "original_vip_premium_num", reader)
                -1 -> {
                    // A key not in options gets -1; its name and its whole value, nested objects
                    // or arrays included, are skipped so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back to the same defaults the data class declares; if a key appears
        // twice, the later value wins because each branch overwrites its local.
        return RetainChargeInfoModel(
            badgeColor = badgeColor ?: "",
            badgeText = badgeText ?: "",
            coinNum = coinNum ?: 0,
            id = id ?: "",
            name = name ?: "",
            originalPrice = originalPrice ?: 0,
            premium = premium ?: "",
            premiumNum = premiumNum ?: 0,
            priceValue = priceValue ?: 0,
            prize = prize ?: "",
            currencyCode = currencyCode ?: "",
            retainId = retainId ?: 0,
            originalCoin = originalCoin ?: 0,
            originalPremium = originalPremium ?: 0,
            originalVipPremium = originalVipPremium ?: 0
        )
    }

    /**
     * Writes every property, defaults included, so an all-default model still produces all fifteen
     * keys with "" or 0 values.
     */
    override fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("coin_num")
        intAdapter.toJson(writer, value.coinNum)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("original_price")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)
        writer.name("premium_num")
        intAdapter.toJson(writer, value.premiumNum)
        writer.name("priceValue")
        intAdapter.toJson(writer, value.priceValue)
        writer.name("prize")
        stringAdapter.toJson(writer, value.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("to_stay_recharge_id")
        intAdapter.toJson(writer, value.retainId)
        writer.name("original_coin_num")
        intAdapter.toJson(writer, value.originalCoin)
        writer.name("original_premium_num")
        intAdapter.toJson(writer, value.originalPremium)
        writer.name("original_vip_premium_num")
        intAdapter.toJson(writer, value.originalVipPremium)
        writer.endObject()
    }
}
