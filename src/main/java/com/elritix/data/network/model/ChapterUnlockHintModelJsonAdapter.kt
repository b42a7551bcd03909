/*
 * Reads and writes ChapterUnlockHintModel as a JSON object of ten keys through Moshi. Each
 * recognized key clears its bit in a mask. A fully cleared mask leads to the primary constructor,
 * and any remaining bit routes through a reflected defaults constructor kept in constructorRef.
 * Four shared adapters handle the Float, String, Boolean and Int fields, and toJson emits all ten
 * keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class ChapterUnlockHintModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterUnlockHintModel>() {

    /**
     * Cached after the first partial object; concurrent first calls may each look the constructor
     * up, and any stored result behaves the same.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterUnlockHintModel>? = null

    /**
     * Index order fixes each key's branch and bit; for instance vip_price is index 5 and bit 0x20,
     * and price is index 7 and bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount", "discount_relief", "read_tips", "is_new_book", "original_price",
        "vip_price", "dedicated_premium", "price", "buy_vip_tips", "cost_type"
    )

    /**
     * The Float and Boolean adapters each serve one field, while the String and Int adapters serve
     * four fields apiece.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "discountText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewBook")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "originalPrice")

    /**
     * Capacity 44 matches the literal: 21 characters of prefix, 22 of class name, 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(ChapterUnlockHintModel)").toString()

    override fun fromJson(reader: JsonReader): ChapterUnlockHintModel {
        // The 0.0F placeholder differs from the class default of 1F. When discount is absent its
        // bit stays set, so the defaults constructor supplies 1F and the placeholder does not
        // reach the model.
        var discount = 0.0F
        var isNewBook = false
        var originalPrice = 0
        reader.beginObject()
        var realPrice = 0
        var type = 0
        // Bit n stays set until the key at options index n is read; re-reading a duplicate key
        // replaces the value and leaves the mask as it was.
        var mask = -1
        var buyVipTips: String? = null
        var discountText: String? = null
        var readTips: String? = null
        // vipPrice is read as a JSON string, not a number, matching its String type in the model.
        var vipPrice: String? = null
        var dedicatedPremium = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are consumed together with their full value and leave the
                    // mask untouched.
                    reader.skipValue()
                }

                0 -> {
                    // Rejects a JSON null for discount with an exception rather than applying the
                    // 1F default.
                    discount = floatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discount", "discount", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    discountText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discountText", "discount_relief", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    readTips = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("readTips", "read_tips", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isNewBook = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isNewBook", "is_new_book", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    originalPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("originalPrice", "original_price", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    vipPrice = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vipPrice", "vip_price", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    realPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("realPrice", "price", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    buyVipTips = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("buyVipTips", "buy_vip_tips", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("type", "cost_type", reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Ten cleared bits give 0xFFFFFC00, which is -1024; only then is every String local known
        // to be non-null, which the casts rely on.
        return if (mask == -1024) {
            // Every property was present, so the primary constructor can be used directly.
            ChapterUnlockHintModel(
                discount,
                discountText as String,
                readTips as String,
                isNewBook,
                originalPrice,
                vipPrice as String,
                dedicatedPremium,
                realPrice,
                buyVipTips as String,
                type
            )
        } else {
            // Some properties were missing: use the synthetic defaults constructor with the mask.
            val localConstructor: Constructor<ChapterUnlockHintModel> = this.constructorRef
                ?: ChapterUnlockHintModel::class.java.getDeclaredConstructor(
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: for {"price": 300}, only bit 0x80 is cleared, so mask is -129. The model
            // gets realPrice 300 with discount 1F, vipPrice "0", empty strings and zero ints from
            // the defaults. The Int after type carries the mask, and null fills the marker
            // parameter.
            localConstructor.newInstance(
                discount,
                discountText,
                readTips,
                isNewBook,
                originalPrice,
                vipPrice,
                dedicatedPremium,
                realPrice,
                buyVipTips,
                type,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and every key is written even when its
     * value equals the default.
     */
    override fun toJson(writer: JsonWriter, value: ChapterUnlockHintModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("discount")
            floatAdapter.toJson(writer, value.discount)
            writer.name("discount_relief")
            stringAdapter.toJson(writer, value.discountText)
            writer.name("read_tips")
            stringAdapter.toJson(writer, value.readTips)
            writer.name("is_new_book")
            booleanAdapter.toJson(writer, value.isNewBook)
            writer.name("original_price")
            intAdapter.toJson(writer, value.originalPrice)
            writer.name("vip_price")
            stringAdapter.toJson(writer, value.vipPrice)
            writer.name("dedicated_premium")
            intAdapter.toJson(writer, value.dedicatedPremium)
            writer.name("price")
            intAdapter.toJson(writer, value.realPrice)
            writer.name("buy_vip_tips")
            stringAdapter.toJson(writer, value.buyVipTips)
            writer.name("cost_type")
            intAdapter.toJson(writer, value.type)
            writer.endObject()
        }
    }
}
