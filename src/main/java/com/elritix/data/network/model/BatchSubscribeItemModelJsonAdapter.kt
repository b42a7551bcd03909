/*
 * Converts BatchSubscribeItemModel to and from a JSON object with the keys count, discount and
 * discount_desc. Values go through Moshi's Int and String adapters. fromJson reads the object in
 * one pass, matches each key against a prebuilt options table, and stores the value in a local
 * variable that starts at the model's default, so a missing key leaves 0 or "". toJson always
 * writes all three keys in the same fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatchSubscribeItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchSubscribeItemModel>() {
    /**
     * selectName returns the position of the key in this list (0, 1 or 2), and the when branches
     * in fromJson rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count", "discount", "discount_desc"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "discountDesc")

    /**
     * An explicit JSON null for a known key throws through Util.unexpectedNull instead of falling
     * back to the default; for example {"count":null} fails, while {} yields count 0.
     */
    override fun fromJson(reader: JsonReader): BatchSubscribeItemModel {
        var count: Int = 0
        var discount: Int = 0
        var discountDesc: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                }
                1 -> {
                    discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
                        "discount", reader)
                }
                2 -> {
                    discountDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountDesc",
                        "discount_desc", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key; an extra field such as {"x":1} is then ignored without ending the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BatchSubscribeItemModel(
            count = count,
            discount = discount,
            discountDesc = discountDesc
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeItemModel?) {
        // Null is rejected here, so a caller that needs null written out must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value.discountDesc)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BatchSubscribeItemModel")
        append(')')
    }
}
