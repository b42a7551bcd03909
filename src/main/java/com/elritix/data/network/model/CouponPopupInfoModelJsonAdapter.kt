/*
 * Converts CouponPopupInfoModel to and from JSON with Moshi. It maps the keys title, prize_desc,
 * prize_end_time, action_name and action onto title, desc, endTime, buttonText and action. Reading
 * matches each key through the options table and decodes its value with a shared String or Long
 * adapter. A bit mask records which keys appeared, and it decides between the primary constructor
 * and the default-argument constructor, which is found by reflection and cached in constructorRef.
 * Writing always emits all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class CouponPopupInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponPopupInfoModel>() {

    /**
     * Volatile so a constructor cached by one thread is visible to others; threads racing on the
     * first lookup may each resolve it, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CouponPopupInfoModel>? = null

    /**
     * selectName returns an index into this list, or -1 for any other key, so this order must
     * match the numbered branches in fromJson.
     */
    private val options: Options = Options.of(
        "title", "prize_desc", "prize_end_time", "action_name", "action"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "endTime"
    )

    override fun fromJson(reader: JsonReader): CouponPopupInfoModel {
        var title: String? = null
        var desc: String? = null
        var endTime: Long = 0L
        var actionName: String? = null
        var action: String? = null

        // Starts with all 32 bits set; each property read clears its own bit (title is bit 0
        // through action bit 4), so a low bit still set means that key never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than treated as absent; only a
                    // missing key falls back to a default.
                    if (title == null) {
                        throw JsonUtil.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonUtil.unexpectedNull(
                            "desc", "prize_desc", reader
                        )
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "endTime", "prize_end_time", reader
                        )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    actionName = stringAdapter.fromJson(reader)
                    if (actionName == null) {
                        throw JsonUtil.unexpectedNull(
                            "buttonText", "action_name", reader
                        )
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw JsonUtil.unexpectedNull(
                            "action", "action", reader
                        )
                    }
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // All five bits cleared gives 0xFFFFFFE0. For example, if prize_end_time is missing, bit 2
        // stays set and mask is 0xFFFFFFE4, so the other branch runs and endTime's default
        // replaces the 0L placeholder.
        return if (mask == 0xffffffe0.toInt()) {
            CouponPopupInfoModel(
                title = title as String,
                desc = desc as String,
                endTime = endTime,
                buttonText = actionName as String,
                action = action as String
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<CouponPopupInfoModel> = this.constructorRef
                ?: CouponPopupInfoModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Under Kotlin's default-argument convention each set bit in mask selects the default
            // for that parameter; the trailing null fills the marker slot.
            localConstructor.newInstance(title, desc, endTime, actionName, action, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponPopupInfoModel?) {
        // Nulls are refused here; nullSafe() wraps the adapter when nullable values must be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("prize_end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the built text: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CouponPopupInfoModel")
        append(')')
    }
}
