/*
 * Converts between a JSON object and DiscountDetailInfoModel with Moshi, mapping 17 keys to
 * properties, with the key "tj" filling recommends. fromJson matches keys in any order through the
 * Options table and hands each value to a per-type delegate adapter. It records in a bit mask
 * which properties were present. If all were present it calls the primary constructor directly;
 * otherwise it calls the class's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes every property back under the same keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * moshi is used only while this adapter is built, to resolve the delegate adapters held in the
 * fields below; none of them is looked up again per call.
 */
class DiscountDetailInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscountDetailInfoModel>() {

    /**
     * The position of each key is the index selectName returns, and the when branches and mask
     * bits in fromJson depend on it: product_id is 0 and bit 0x1, tj is 16 and bit 0x10000.
     * Inserting or reordering keys means renumbering the branches and the bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id", "price", "currency", "discount", "discount_desc", "is_bought", "expiry_time",
        "average_reduction", "total_reduction_coin", "total_reduction_replace_text",
        "buy_image_url", "bought_image_url", "rule_desc", "discount_rank", "privileges", "banner",
        "tj"
    )

    /**
     * Shared by all eight String properties; the third argument is a field name Moshi uses when
     * reporting a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "productId"
    )

    /**
     * Shared by price, discount and totalReductionCoin; fromJson on it yields a nullable Int, so
     * each call site turns a JSON null into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "price"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(),
        "isBought"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "expiryTime"
    )

    /**
     * The element type is built with Types.newParameterizedType because a class literal cannot
     * carry the generic argument, so Moshi can resolve an adapter for DiscountRankModel elements.
     */
    private val listOfDiscountRankModelAdapter = moshi.adapter<List<DiscountRankModel>>(
        Types.newParameterizedType(List::class.java, DiscountRankModel::class.java),
        setOf(),
        "discountRank"
    )

    private val listOfPrivilegeModelAdapter = moshi.adapter<List<PrivilegeModel>>(
        Types.newParameterizedType(List::class.java, PrivilegeModel::class.java),
        setOf(),
        "privileges"
    )

    private val dialogRecommendBannerModelAdapter: JsonAdapter<DialogRecommendBannerModel> = moshi.adapter(
        DialogRecommendBannerModel::class.java,
        emptySet(), "banner"
    )

    /**
     * Serves the recommends property, whose JSON key is "tj"; the name given here is the Kotlin
     * property name, not the key.
     */
    private val storeRecommendModelAdapter: JsonAdapter<StoreRecommendModel> = moshi.adapter(
        StoreRecommendModel::class.java,
        emptySet(), "recommends"
    )

    @Volatile
    private var constructorRef: Constructor<DiscountDetailInfoModel>? = null

    /**
     * Locals start at null, 0 or false. On the constructor paths these placeholders matter only
     * for unread properties, and for those the mask bit tells the defaults constructor to ignore
     * them.
     */
    override fun fromJson(reader: JsonReader): DiscountDetailInfoModel {
        var productId: String? = null
        var price = 0
        var currencyCode: String? = null
        var discount = 0
        var discountDesc: String? = null
        var isBought = false
        var expiryTime: Long = 0
        var averageReduction: String? = null
        var totalReductionCoin = 0
        var totalReplaceText: String? = null
        var buyImageUrl: String? = null
        var boughtImageUrl: String? = null
        var ruleDesc: String? = null
        var discountRank: List<DiscountRankModel>? = null
        var privileges: List<PrivilegeModel>? = null
        var banner: DialogRecommendBannerModel? = null
        var recommends: StoreRecommendModel? = null

        reader.beginObject()
        // A set bit marks a property that was not read; the default constructor fills those in.
        var mask = 0xffffffff.toInt()
        // Bit n stands for key n in options order, so reading price clears 0x2. A key that appears
        // twice is read again and the later value wins; its bit is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    // A JSON null is rejected for every key, even where the property might have a
                    // default; only an absent key falls back.
                    if (productId == null) {
                        throw JsonUtil.unexpectedNull("productId", "product_id", reader)
                    } else {
                        mask = mask and 0x1.inv()
                    }
                }
                1 -> {
                    // The elvis form used here and the if/else form used for other keys behave the
                    // same: null throws, otherwise the bit is cleared.
                    price = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("price", "price", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        throw JsonUtil.unexpectedNull("currencyCode", "currency", reader)
                    } else {
                        mask = mask and 0x4.inv()
                    }
                }
                3 -> {
                    discount = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discount", "discount", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    discountDesc = stringAdapter.fromJson(reader)
                    if (discountDesc == null) {
                        throw JsonUtil.unexpectedNull("discountDesc", "discount_desc", reader)
                    } else {
                        mask = mask and 0x10.inv()
                    }
                }
                5 -> {
                    isBought = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isBought", "is_bought", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    averageReduction = stringAdapter.fromJson(reader)
                    if (averageReduction == null) {
                        throw JsonUtil.unexpectedNull("averageReduction", "average_reduction", reader)
                    } else {
                        mask = mask and 0x80.inv()
                    }
                }
                8 -> {
                    totalReductionCoin = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("totalReductionCoin", "total_reduction_coin", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    totalReplaceText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("totalReplaceText", "total_reduction_replace_text", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    buyImageUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("buyImageUrl", "buy_image_url", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    boughtImageUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("boughtImageUrl", "bought_image_url", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    ruleDesc = stringAdapter.fromJson(reader)
                    if (ruleDesc == null) {
                        throw JsonUtil.unexpectedNull("ruleDesc", "rule_desc", reader)
                    } else {
                        mask = mask and 0x1000.inv()
                    }
                }
                13 -> {
                    discountRank = listOfDiscountRankModelAdapter.fromJson(reader)
                    if (discountRank == null) {
                        throw JsonUtil.unexpectedNull("discountRank", "discount_rank", reader)
                    } else {
                        mask = mask and 0x2000.inv()
                    }
                }
                14 -> {
                    privileges = listOfPrivilegeModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("privileges", "privileges", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    banner = dialogRecommendBannerModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("banner", "banner", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    recommends = storeRecommendModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("recommends", "tj", reader)
                    mask = mask and 0x10000.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options; skipName and then skipValue
                    // discard the pair, so extra keys don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs the loop to have consumed every name and value, which the -1 branch
        // ensures for unknown keys.
        reader.endObject()

        // 0xfffe0000 means the 17 low bits are all clear, so every key was read; the upper 15 bits
        // are never touched and stay set. Example: a payload missing only banner leaves bit 15
        // (0x8000) set, gives 0xfffe8000, and takes the reflective branch.
        return if (mask == 0xfffe0000.toInt()) {
            // On this branch every reference local was assigned a non-null value, so none of the
            // as casts can fail.
            @Suppress("UNCHECKED_CAST")
            DiscountDetailInfoModel(
                productId as String,
                price,
                currencyCode as String,
                discount,
                discountDesc as String,
                isBought,
                expiryTime,
                averageReduction as String,
                totalReductionCoin,
                totalReplaceText as String,
                buyImageUrl as String,
                boughtImageUrl as String,
                ruleDesc as String,
                discountRank as List<DiscountRankModel>,
                privileges as List<PrivilegeModel>,
                banner as DialogRecommendBannerModel,
                recommends as StoreRecommendModel,
            )
        } else {
            // The lookup lists the 17 property types in constructor order, then an Int for the
            // mask and a final marker-typed parameter. Primitive types must match exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscountDetailInfoModel> =
                constructorRef ?: DiscountDetailInfoModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    DialogRecommendBannerModel::class.java,
                    StoreRecommendModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Primitive locals are boxed for the reflective call. The mask tells the constructor
            // which arguments to replace with declared defaults, and the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                productId,
                price,
                currencyCode,
                discount,
                discountDesc,
                isBought,
                expiryTime,
                averageReduction,
                totalReductionCoin,
                totalReplaceText,
                buyImageUrl,
                boughtImageUrl,
                ruleDesc,
                discountRank,
                privileges,
                banner,
                recommends,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 17 keys in options order, with no omission of default values, reusing the same
     * delegate adapters as fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountDetailInfoModel?) {
        // Null is refused rather than written as JSON null; callers that need nulls must wrap this
        // adapter with nullSafe().
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("discount")
        intAdapter.toJson(writer, value_.discount)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value_.discountDesc)
        writer.name("is_bought")
        booleanAdapter.toJson(writer, value_.isBought)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("average_reduction")
        stringAdapter.toJson(writer, value_.averageReduction)
        writer.name("total_reduction_coin")
        intAdapter.toJson(writer, value_.totalReductionCoin)
        writer.name("total_reduction_replace_text")
        stringAdapter.toJson(writer, value_.totalReplaceText)
        writer.name("buy_image_url")
        stringAdapter.toJson(writer, value_.buyImageUrl)
        writer.name("bought_image_url")
        stringAdapter.toJson(writer, value_.boughtImageUrl)
        writer.name("rule_desc")
        stringAdapter.toJson(writer, value_.ruleDesc)
        writer.name("discount_rank")
        listOfDiscountRankModelAdapter.toJson(writer, value_.discountRank)
        writer.name("privileges")
        listOfPrivilegeModelAdapter.toJson(writer, value_.privileges)
        writer.name("banner")
        dialogRecommendBannerModelAdapter.toJson(writer, value_.banner)
        // recommends goes out under "tj" to mirror the read side.
        writer.name("tj")
        storeRecommendModelAdapter.toJson(writer, value_.recommends)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the type name
        // and 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("DiscountDetailInfoModel")
            append(')')
        }
    }
}
