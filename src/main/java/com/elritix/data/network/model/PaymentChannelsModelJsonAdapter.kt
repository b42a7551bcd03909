/*
 * Reads and writes PaymentChannelsModel as an object with the keys data and is_review. fromJson
 * skips unknown keys and clears bit 0 or bit 1 of a mask as each known key is read. If both keys
 * are present it uses the primary constructor; otherwise it uses the cached synthetic constructor
 * so the model's defaults fill the gap. Each list element is handled by the adapter Moshi supplies
 * for PaymentChannelModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PaymentChannelsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "is_review")

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java),
            emptySet(), "channels")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isReview")

    @Volatile
    @Suppress("UNUSED_PARAMETER", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private var constructorRef: Constructor<PaymentChannelsModel>? = null

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): PaymentChannelsModel {
        // Placeholder only; when is_review is absent its mask bit stays set and the model's
        // default false is used instead.
        var isReview: Boolean? = false
        var channels: List<PaymentChannelModel>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for data throws; an empty array gives an empty list.
                    channels = listOfPaymentChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channels", "data", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isReview", "is_review", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. For example, {"data": []} leaves the mask at -2, with
        // bit 2 still set, so the else branch runs and isReview comes out false.
        if (mask == -4) {
            // All parameters with reflection defaults are present.
            return PaymentChannelsModel(
                channels = channels as List<PaymentChannelModel>,
                isReview = isReview!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PaymentChannelsModel> = this.constructorRef ?:
                    PaymentChannelsModel::class.java.getDeclaredConstructor(List::class.java,
                                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments are the two properties, the mask and null for the marker parameter,
            // matching the parameter types looked up above.
            return localConstructor.newInstance(channels, isReview, mask, null)
        }
    }

    /**
     * Always writes both keys, even when they hold defaults.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentChannelsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfPaymentChannelModelAdapter.toJson(writer, value_.channels)
        writer.name("is_review")
        booleanAdapter.toJson(writer, value_.isReview)
        writer.endObject()
    }

    /**
     * 42 is 21 for the prefix, 20 for PaymentChannelsModel and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentChannelsModel").append(')') }
}
