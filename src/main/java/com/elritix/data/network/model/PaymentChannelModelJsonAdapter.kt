/*
 * Converts JSON objects with eleven snake_case keys into PaymentChannelModel and writes them back.
 * fromJson accepts keys in any order, matches each against options by index, skips unknown keys
 * and clears one mask bit per key read. After the object closes, the mask chooses between the
 * plain constructor (every key present) and Kotlin's synthetic defaults constructor, which is
 * looked up once and cached in constructorRef. toJson writes all eleven keys in a fixed order, and
 * one string adapter and one int adapter serve every field of their type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PaymentChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelModel>() {
    /**
     * The position of each name is the value selectName returns, so it must line up with the when
     * branches in fromJson: 0 is badge_color and 10 is opc_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge_color",
        "badge_text",
        "channel_code",
        "channel_id",
        "channel_name",
        "channel_scale",
        "currency_code",
        "payment_type",
        "payment_logo",
        "country_code",
        "opc_id",
    )

    /**
     * Shared by all eight string properties, not just badgeColor; if it returns null, the reading
     * branch throws.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "badgeColor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "channelId")

    /**
     * Filled on the first read that lacks a key. Two threads may both run the lookup and store
     * equivalent handles, and later reads skip getDeclaredConstructor.
     */
    @Volatile
    @Suppress("UNUSED_PARAMETER", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private var constructorRef: Constructor<PaymentChannelModel>? = null

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): PaymentChannelModel {
        // The 0 and null starting values are placeholders: a missing key keeps its mask bit set,
        // and the defaults constructor then ignores the value passed for it.
        var opcId: Int? = 0
        // Starts with all 32 bits set; reading the key at options index n clears bit n, so a set
        // bit in the low eleven marks a missing property.
        var mask = -1
        var badgeColor: String? = null
        var badgeText: String? = null
        var channelCode: String? = null
        var channelId: Int? = 0
        var channelName: String? = null
        var channelScale: Int? = 0
        var currencyCode: String? = null
        var paymentType: String? = null
        var paymentLogo: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known key throws through Util.unexpectedNull instead of using
                // the default; only an absent key gets the default.
                0 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "badgeColor", "badge_color", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "badgeText", "badge_text", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelCode", "channel_code", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channel_id", reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelName", "channel_name", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    channelScale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelScale", "channel_scale", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencyCode", "currency_code", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentType", "payment_type", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    paymentLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentLogo", "payment_logo", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode", "country_code", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    opcId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opcId",
                        "opc_id", reader)

                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 through 10 cleared, meaning all eleven keys were read, so none
        // of the casts or !! below can meet a null.
        if (mask == -2048) {
            // All parameters with reflection defaults are present.
            return PaymentChannelModel(
                badgeColor = badgeColor as String,
                badgeText = badgeText as String,
                channelCode = channelCode as String,
                channelId = channelId!!,
                channelName = channelName as String,
                channelScale = channelScale!!,
                currencyCode = currencyCode as String,
                paymentType = paymentType as String,
                paymentLogo = paymentLogo as String,
                countryCode = countryCode as String,
                opcId = opcId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PaymentChannelModel> = this.constructorRef ?:
                    PaymentChannelModel::class.java.getDeclaredConstructor(String::class.java,
                                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                                    String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The argument order must match getDeclaredConstructor above: the eleven properties in
            // declaration order, then the mask, then null for the marker slot. For example, a
            // payload lacking only opc_id leaves the mask at -1024 with bit 1024 set, so opcId's
            // own default replaces the placeholder 0.
            return localConstructor.newInstance(
                badgeColor,
                badgeText,
                channelCode,
                channelId,
                channelName,
                channelScale,
                currencyCode,
                paymentType,
                paymentLogo,
                countryCode,
                opcId,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written, even one equal to its default. A null model throws, so nullable
     * values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaymentChannelModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.name("channel_id")
        intAdapter.toJson(writer, value_.channelId)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value_.channelName)
        writer.name("channel_scale")
        intAdapter.toJson(writer, value_.channelScale)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value_.paymentType)
        writer.name("payment_logo")
        stringAdapter.toJson(writer, value_.paymentLogo)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("opc_id")
        intAdapter.toJson(writer, value_.opcId)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 characters for the prefix and parenthesis, 19 for the model name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentChannelModel").append(')') }
}
