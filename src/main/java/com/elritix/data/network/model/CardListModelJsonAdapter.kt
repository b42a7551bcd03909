/*
 * Converts CardListModel to and from a JSON object by hand, matching the eight keys through an
 * options table whose order fixes the case numbers in fromJson. Known keys fill nullable locals,
 * unknown keys are skipped, and missing keys take the data class defaults. toJson writes all eight
 * keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

class CardListModelJsonAdapter(moshi: Moshi) : JsonAdapter<CardListModel>() {
    private val options = JsonReader.Options.of("daily_receive", "product_id", "expired",
            "card_type", "title", "desc", "status", "remain_days")

    /**
     * Shared by the three Int properties; expired alone goes through the Long adapter below.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
            "dailyReceive")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productId")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(),
            "expired")

    override fun fromJson(reader: JsonReader): CardListModel {
        var dailyReceive: Int? = null
        var productId: String? = null
        var expired: Long? = null
        var cardType: Int? = null
        var title: String? = null
        var desc: String? = null
        var status: String? = null
        var remainDays: Int? = null

        // A key seen twice keeps its last value, because each case simply reassigns its local.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Needed because selectName leaves an unknown name unread; skipping both the
                    // name and its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dailyReceive = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "dailyReceive", "daily_receive", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "productId", "product_id", reader)
                // expired is read as a Long, so values beyond the Int range are kept, but a JSON
                // null still throws.
                2 -> expired = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "expired", "expired", reader)
                3 -> cardType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "cardType", "card_type", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "title", "title", reader)
                5 -> desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "desc", "desc", reader)
                6 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "status", "status", reader)
                7 -> remainDays = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "remainDays", "remain_days", reader)
            }
        }
        reader.endObject()
        // For example, {"title":"x","card_type":2} yields title x, cardType 2, expired 0L, and
        // empty productId, desc and status.
        return CardListModel(
                dailyReceive ?: 0,
                productId ?: "",
                expired ?: 0L,
                cardType ?: 0,
                title ?: "",
                desc ?: "",
                status ?: "",
                remainDays ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: CardListModel?) {
        // Writing null throws, so nullable values need a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written like any other value, so the output always holds all eight keys.
        writer.beginObject()
        writer.name("daily_receive")
        intAdapter.toJson(writer, value.dailyReceive)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("expired")
        longAdapter.toJson(writer, value.expired)
        writer.name("card_type")
        intAdapter.toJson(writer, value.cardType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("remain_days")
        intAdapter.toJson(writer, value.remainDays)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CardListModel)"
}
