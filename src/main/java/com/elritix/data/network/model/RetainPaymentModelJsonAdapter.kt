/*
 * Reads and writes RetainPaymentModel as a JSON object with Moshi and hands the nested charge_info
 * object to the adapter Moshi supplies for RetainChargeInfoModel. fromJson matches each key by its
 * position in options and stores the value in a local. When the object closes, it puts defaults in
 * place of absent keys. toJson always emits all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetainPaymentModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RetainPaymentModel>() {
    /**
     * Indices 0 to 3 here must match the fromJson branches; reordering one without the other sends
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "charge_info", "content", "is_show", "title"
    )

    /**
     * The only property allowed to be null: fromJson stores whatever this adapter returns, null
     * included, without the unexpectedNull check the other keys get.
     */
    private val nullableRetainChargeInfoModelAdapter: JsonAdapter<RetainChargeInfoModel?> =
        moshi.adapter(RetainChargeInfoModel::class.java, emptySet(), "retainChargeInfoModel")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isShow")

    override fun toString(): String = "GeneratedJsonAdapter(RetainPaymentModel)"

    override fun fromJson(reader: JsonReader): RetainPaymentModel {
        var chargeInfo: RetainChargeInfoModel? = null
        var content: String? = null
        // Starts as false rather than null, so an absent is_show yields false; an explicit null
        // still throws in branch 2.
        var isShow: Boolean? = false
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"charge_info": null, "title": "T"} yields a null retainChargeInfoModel
                // and title "T", while {"title": null} throws.
                0 -> chargeInfo = nullableRetainChargeInfoModelAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> isShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "is_show", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RetainPaymentModel(
            retainChargeInfoModel = chargeInfo,
            content = content ?: "",
            isShow = isShow ?: false,
            title = title ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge_info")
        // charge_info is written even when the nested model is null; the null goes through the
        // nullable adapter instead of being left out.
        nullableRetainChargeInfoModelAdapter.toJson(writer, value.retainChargeInfoModel)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("is_show")
        booleanAdapter.toJson(writer, value.isShow)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
