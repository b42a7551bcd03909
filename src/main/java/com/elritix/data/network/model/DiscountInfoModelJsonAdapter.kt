/*
 * Reads and writes DiscountInfoModel as a five-key JSON object with Moshi. fromJson matches keys
 * through the Options table, rejects JSON null for any key, and clears one mask bit per key read.
 * A complete object goes to the primary constructor; an incomplete one goes to the reflectively
 * found defaults constructor cached in constructorRef. toJson writes all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class DiscountInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscountInfoModel>() {

    /**
     * Index order here fixes the branch numbers and mask bits in fromJson: discount is 0 and bit
     * 0x1, expiry_time is 4 and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount", "is_bought", "is_expiry", "desc", "expiry_time"
    )

    /**
     * One Int adapter serves discount, is_bought and is_expiry, since the model keeps those flags
     * as Int rather than Boolean.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "discount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "desc"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "expiryTime"
    )

    @Volatile
    private var constructorRef: Constructor<DiscountInfoModel>? = null

    override fun fromJson(reader: JsonReader): DiscountInfoModel {
        var discount = 0
        var isBought = 0
        var isExpiry = 0
        var desc: String? = null
        var expiryTime = 0L

        reader.beginObject()
        // A set bit marks a property that was not read; the default constructor fills those in.
        var mask = 0xffffffff.toInt()
        // Example: {"discount":5,"desc":"x"} clears 0x1 and 0x8, leaving 0xfffffff6.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discount = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discount", "discount", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // The local is named isBought, but the error reports the model's property
                    // name, bought.
                    isBought = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bought", "is_bought", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isExpiry = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("expiry", "is_expiry", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    } else {
                        mask = mask and (0x8).inv()
                    }
                }
                4 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys give -1 and are skipped whole, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 means the five low bits are clear. The example 0xfffffff6 differs, so it
        // takes the reflective branch: discount and desc keep the read values, and bought, expiry
        // and expiryTime take the model defaults 0, 0 and 0L.
        return if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            DiscountInfoModel(
                discount,
                isBought,
                isExpiry,
                desc as String,
                expiryTime,
            )
        } else {
            // The parameter list is the five property types, then the Int mask and the marker
            // type; it must follow the data class's property order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscountInfoModel> =
                constructorRef ?: DiscountInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker slot. Unread primitive locals are still passed,
            // but the mask makes the constructor use the defaults instead.
            localConstructor.newInstance(
                discount,
                isBought,
                isExpiry,
                desc,
                expiryTime,
                mask,
                null
            )
        }
    }

    /**
     * Writes the five keys in declaration order, with no omission of default values; a null model
     * throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountInfoModel?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("discount")
        intAdapter.toJson(writer, value_.discount)
        writer.name("is_bought")
        intAdapter.toJson(writer, value_.bought)
        writer.name("is_expiry")
        intAdapter.toJson(writer, value_.expiry)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the type name and 1 for
        // the parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("DiscountInfoModel")
            append(')')
        }
    }
}
