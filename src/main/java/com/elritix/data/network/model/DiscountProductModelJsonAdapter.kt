/*
 * Converts between JSON objects and DiscountProductModel using Moshi. fromJson reads keys in any
 * order and matches each one to an index in options. It skips unknown keys, throws on JSON nulls,
 * and records in a bit mask which properties were present. It then builds the model either
 * directly or through the default-argument constructor. toJson writes all ten keys in a fixed
 * order. The options list, the when branches and the mask bits must stay aligned index for index.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DiscountProductModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountProductModel>() {

    /**
     * selectName returns the index of a key in this list, and index i matches branch i in fromJson
     * and bit i of the mask. Adding or reordering keys means updating all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id",
        "currency", "coin_name", "price", "average_reduction", "rule_desc", "discount_rank",
        "buy_image_url", "privileges", "images")

    /**
     * This one adapter serves every String property, not only skuId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "skuId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "price")

    private val listOfDiscountRankModelAdapter: JsonAdapter<List<DiscountRankModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        DiscountRankModel::class.java), emptySet(), "discountRank")

    private val listOfPrivilegeModelAdapter: JsonAdapter<List<PrivilegeModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                PrivilegeModel::class.java), emptySet(), "privileges")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "images")

    /**
     * Caches the reflective constructor after its first lookup. Volatile makes the stored
     * reference visible across threads, and concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DiscountProductModel>? = null

    override fun fromJson(reader: JsonReader): DiscountProductModel {
        var skuId: String? = null
        var currencyCode: String? = null
        var coinName: String? = null
        // price starts at 0 rather than null. On the partial path its value is used only when
        // reading a price has cleared bit 3; otherwise the constructor applies the default.
        var price: Int? = 0
        var averageReduction: String? = null
        var ruleDesc: String? = null
        var discountRank: List<DiscountRankModel>? = null
        var imageUrl: String? = null
        var privileges: List<PrivilegeModel>? = null
        var images: List<String>? = null
        // Each set bit marks a parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any known key throws instead of falling back to the default.
                    // A repeated key overwrites the earlier value.
                    skuId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("skuId",
                        "product_id", reader)
                    // 0xfffffffe is all ones except bit 0, so this clears bit 0. Each later branch
                    // clears its own bit i the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currencyCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "currencyCode", "currency", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    coinName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "coinName", "coin_name", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    price = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("price",
                        "price", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    averageReduction = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "averageReduction", "average_reduction", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    ruleDesc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "ruleDesc", "rule_desc", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    discountRank = listOfDiscountRankModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discountRank", "discount_rank", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "imageUrl", "buy_image_url", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    privileges = listOfPrivilegeModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("privileges", "privileges", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    images = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all ten keys clears bits 0 to 9, leaving 0xfffffc00. In that case every local is
        // non-null and the primary constructor can be called.
        return if (mask0 == 0xfffffc00.toInt()) {
            DiscountProductModel(
                skuId!!,
                currencyCode!!,
                coinName!!,
                price!!,
                averageReduction!!,
                ruleDesc!!,
                discountRank!!,
                imageUrl!!,
                privileges!!,
                images!!
            )
        } else {
            // Otherwise the mask tells the constructor which parameters take their defaults.
            // Example: a payload with only product_id and price leaves -1 & ~1 & ~8 = 0xfffffff6.
            // Bits 1, 2 and 4 to 9 stay set, so those eight properties get their declared
            // defaults.
            val constructor = constructorRef ?: DiscountProductModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // Nulls passed for absent properties are ignored because their mask bits are set. The
            // trailing null fills the DefaultConstructorMarker slot.
            constructor.newInstance(
                skuId,
                currencyCode,
                coinName,
                price,
                averageReduction,
                ruleDesc,
                discountRank,
                imageUrl,
                privileges,
                images,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, defaults included, so the output always carries all ten keys in
     * options order.
     */
    override fun toJson(writer: JsonWriter, value: DiscountProductModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("coin_name")
        stringAdapter.toJson(writer, value.coinName)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("average_reduction")
        stringAdapter.toJson(writer, value.averageReduction)
        writer.name("rule_desc")
        stringAdapter.toJson(writer, value.ruleDesc)
        writer.name("discount_rank")
        listOfDiscountRankModelAdapter.toJson(writer, value.discountRank)
        writer.name("buy_image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("privileges")
        listOfPrivilegeModelAdapter.toJson(writer, value.privileges)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of GeneratedJsonAdapter(DiscountProductModel): 21 + 20 +
     * 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DiscountProductModel").append(')')
    }
}
