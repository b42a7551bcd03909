/*
 * Reads and writes PaymentChannelsPayListModel as an object with four keys. Lists of channels and
 * products go to the element adapters Moshi supplies, and the flag and count use boolean and int
 * adapters. fromJson skips unknown keys and records each known key in bits 0 to 3 of a mask. With
 * all four present it calls the primary constructor; otherwise the cached synthetic constructor
 * applies the model's defaults for the missing ones. toJson writes all four keys in options order.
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
class PaymentChannelsPayListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsPayListModel>() {
    /**
     * The positions 0 to 3 here are the selectName results used by the when branches, and each
     * position is also that property's mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel_list",
        "charge_list",
        "is_review",
        "user_prize_number",
    )

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java),
            emptySet(), "channels")

    /**
     * The channel list and the product list each get their own adapter because their element types
     * differ.
     */
    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseProductModel::class.java),
            emptySet(), "products")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isReview")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "userPrizeNumber")

    /**
     * Cached after the first incomplete payload; a race only repeats the reflective lookup.
     */
    @Volatile
    @Suppress("UNUSED_PARAMETER", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private var constructorRef: Constructor<PaymentChannelsPayListModel>? = null

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): PaymentChannelsPayListModel {
        // isReview and userPrizeNumber start as false and 0 only as placeholders, and the lists
        // start as null; a missing key's value is replaced by its default in the constructor.
        var isReview: Boolean? = false
        var userPrizeNumber: Int? = 0
        var channels: List<PaymentChannelModel>? = null
        var products: List<PurchaseProductModel>? = null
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
                    // A null list or a null element-type result for any of the four keys throws;
                    // only an absent key falls back to a default.
                    channels = listOfPaymentChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels",
                        "channel_list", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    products = listOfPurchaseProductModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                        "charge_list", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReview",
                        "is_review", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userPrizeNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPrizeNumber",
                        "user_prize_number", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. For example, a payload with only channel_list and
        // is_review gives -1 & ~1 & ~4 = -6, so bits 2 and 8 stay set and products and
        // userPrizeNumber become emptyList() and 0.
        if (mask == -16) {
            // All parameters with reflection defaults are present.
            return PaymentChannelsPayListModel(
                channels = channels as List<PaymentChannelModel>,
                products = products as List<PurchaseProductModel>,
                isReview = isReview!!,
                userPrizeNumber = userPrizeNumber!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PaymentChannelsPayListModel> = this.constructorRef ?:
                    PaymentChannelsPayListModel::class.java.getDeclaredConstructor(List::class.java,
                                    List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Argument order: channels, products, isReview, userPrizeNumber, mask and the null
            // marker, matching the two List, boolean, int, int and marker parameters looked up
            // above.
            return localConstructor.newInstance(channels, products, isReview, userPrizeNumber, mask,
                    null)
        }
    }

    /**
     * A null model throws instead of writing JSON null; wrap the adapter with nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentChannelsPayListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_list")
        listOfPaymentChannelModelAdapter.toJson(writer, value_.channels)
        writer.name("charge_list")
        listOfPurchaseProductModelAdapter.toJson(writer, value_.products)
        writer.name("is_review")
        booleanAdapter.toJson(writer, value_.isReview)
        writer.name("user_prize_number")
        intAdapter.toJson(writer, value_.userPrizeNumber)
        writer.endObject()
    }

    /**
     * 49 is 21 for the prefix, 27 for PaymentChannelsPayListModel and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PaymentChannelsPayListModel").append(')') }
}
