/*
 * Converts one product object to and from PurchaseProductModel. fromJson copies all thirty-six
 * defaults from a fresh PurchaseProductModel() into locals and walks the object's keys once.
 * selectName turns each key into its index in options, the adapter of the field's type reads the
 * value, and once the object closes the model is built in one call. toJson mirrors this, writing
 * all thirty-six keys, defaults included, in options order. options and the when branches share
 * one index order, and toJson must list the same keys, so all three change together.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The JSON adapter of PurchaseProductModel, in the shape Moshi's code generation gives (the model's
 * @JsonClass asks for one): each key read by its @Json name; a missing key keeps the model's default.
 */
class PurchaseProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseProductModel>() {
    /**
     * Position n here is answered by branch n in fromJson: "id" is 0, "discount" 24,
     * "original_price" 35. Names match exactly, so "priceValue" must arrive in camelCase while the
     * rest are snake_case; a "price_value" key would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "premium",
        "priceValue",
        "is_first",
        "currency",
        "type",
        "badge_text",
        "badge_color",
        "is_open_vip",
        "vip_premium",
        "prize",
        "coin_num",
        "premium_num",
        "is_activity",
        "expiry_time",
        "current_time",
        "is_new_user_event",
        "default_selected",
        "prize_premium",
        "prize_premium_num",
        "prize_expire_time",
        "vip_premium_num",
        "coin_unit",
        "discount",
        "discount_days",
        "discount_desc",
        "discount_relief",
        "event_id",
        "is_most",
        "order_subject_num",
        "premium_unit",
        "vip_time_type",
        "is_first_month",
        "first_month_price",
        "original_price"
    )

    /**
     * One adapter per JSON type is shared by every field of that type: 18 String fields, 8 Int, 6
     * Boolean, 3 Long and the single Double.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java)
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProductModel)"

    override fun fromJson(reader: JsonReader): PurchaseProductModel {
        // The default model is the only source of starting values, e.g. {"id":"p9"} yields
        // productId "p9", "0" for coinNum, premiumNum and prizePremium, priceValue 0 and every
        // flag false. Changing a default in PurchaseProductModel changes what a missing key gives
        // here.
        val defaults = PurchaseProductModel()
        var productId: String = defaults.productId
        var productName: String = defaults.productName
        var premium: String = defaults.premium
        var priceValue: Int = defaults.priceValue
        var isFirst: Boolean = defaults.isFirst
        var currencyCode: String = defaults.currencyCode
        var type: String = defaults.type
        var badgeText: String = defaults.badgeText
        var badgeColor: String = defaults.badgeColor
        var isOpenVip: Boolean = defaults.isOpenVip
        var vipPremium: String = defaults.vipPremium
        var prize: String = defaults.prize
        var coinNum: String = defaults.coinNum
        var premiumNum: String = defaults.premiumNum
        var isActivity: Boolean = defaults.isActivity
        var expiryTime: Long = defaults.expiryTime
        var currentTime: Long = defaults.currentTime
        var isNewUserEvent: Boolean = defaults.isNewUserEvent
        var defaultSelected: Boolean = defaults.defaultSelected
        var prizePremium: String = defaults.prizePremium
        var prizePremiumNum: Int = defaults.prizePremiumNum
        var prizeExpireTime: Long = defaults.prizeExpireTime
        var vipPremiumNum: Int = defaults.vipPremiumNum
        var coinUnit: String = defaults.coinUnit
        var discount: Double = defaults.discount
        var discountDays: String = defaults.discountDays
        var discountDesc: String = defaults.discountDesc
        var discountRelief: String = defaults.discountRelief
        var eventId: Int = defaults.eventId
        var isMost: Int = defaults.isMost
        var orderSubjectNum: String = defaults.orderSubjectNum
        var premiumUnit: String = defaults.premiumUnit
        var vipTimeType: Int = defaults.vipTimeType
        var isFirstMonth: Boolean = defaults.isFirstMonth
        var firstMonthPrice: Int = defaults.firstMonthPrice
        var originPrice: Int = defaults.originPrice
        // Throws if the next token is not an object, so a product sent as an array or string fails
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against options. On a hit it consumes the name and
            // returns its index; on a miss it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // Each branch replaces only its own local; a null result keeps the value held so
                // far, and a repeated key, e.g. "id":"a" then "id":"b", leaves productId "b".
                0 -> productId = stringAdapter.fromJson(reader) ?: productId
                1 -> productName = stringAdapter.fromJson(reader) ?: productName
                2 -> premium = stringAdapter.fromJson(reader) ?: premium
                3 -> priceValue = intAdapter.fromJson(reader) ?: priceValue
                4 -> isFirst = booleanAdapter.fromJson(reader) ?: isFirst
                5 -> currencyCode = stringAdapter.fromJson(reader) ?: currencyCode
                // type keeps the raw text; nothing here checks it against known kinds, so any
                // string passes through to the model.
                6 -> type = stringAdapter.fromJson(reader) ?: type
                7 -> badgeText = stringAdapter.fromJson(reader) ?: badgeText
                8 -> badgeColor = stringAdapter.fromJson(reader) ?: badgeColor
                9 -> isOpenVip = booleanAdapter.fromJson(reader) ?: isOpenVip
                10 -> vipPremium = stringAdapter.fromJson(reader) ?: vipPremium
                11 -> prize = stringAdapter.fromJson(reader) ?: prize
                // coin_num and premium_num stay text, while prize_premium_num and vip_premium_num
                // are Ints; a caller needing numbers from these two must parse them.
                12 -> coinNum = stringAdapter.fromJson(reader) ?: coinNum
                13 -> premiumNum = stringAdapter.fromJson(reader) ?: premiumNum
                14 -> isActivity = booleanAdapter.fromJson(reader) ?: isActivity
                15 -> expiryTime = longAdapter.fromJson(reader) ?: expiryTime
                16 -> currentTime = longAdapter.fromJson(reader) ?: currentTime
                17 -> isNewUserEvent = booleanAdapter.fromJson(reader) ?: isNewUserEvent
                18 -> defaultSelected = booleanAdapter.fromJson(reader) ?: defaultSelected
                19 -> prizePremium = stringAdapter.fromJson(reader) ?: prizePremium
                20 -> prizePremiumNum = intAdapter.fromJson(reader) ?: prizePremiumNum
                21 -> prizeExpireTime = longAdapter.fromJson(reader) ?: prizeExpireTime
                22 -> vipPremiumNum = intAdapter.fromJson(reader) ?: vipPremiumNum
                23 -> coinUnit = stringAdapter.fromJson(reader) ?: coinUnit
                // discount is the only Double, e.g. 0.8 stays 0.8; discount_days, discount_desc
                // and discount_relief are kept as plain text.
                24 -> discount = doubleAdapter.fromJson(reader) ?: discount
                25 -> discountDays = stringAdapter.fromJson(reader) ?: discountDays
                26 -> discountDesc = stringAdapter.fromJson(reader) ?: discountDesc
                27 -> discountRelief = stringAdapter.fromJson(reader) ?: discountRelief
                28 -> eventId = intAdapter.fromJson(reader) ?: eventId
                29 -> isMost = intAdapter.fromJson(reader) ?: isMost
                30 -> orderSubjectNum = stringAdapter.fromJson(reader) ?: orderSubjectNum
                31 -> premiumUnit = stringAdapter.fromJson(reader) ?: premiumUnit
                // vipTimeType keeps the raw number; a missing key also gives 0, so after parsing
                // an absent key and an explicit 0 look the same, as absent keys and false do for
                // the Boolean fields.
                32 -> vipTimeType = intAdapter.fromJson(reader) ?: vipTimeType
                33 -> isFirstMonth = booleanAdapter.fromJson(reader) ?: isFirstMonth
                34 -> firstMonthPrice = intAdapter.fromJson(reader) ?: firstMonthPrice
                35 -> originPrice = intAdapter.fromJson(reader) ?: originPrice
                -1 -> {
                    // The unmatched name and its whole value, nested or not, are dropped, so extra
                    // server keys reach nothing in the model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The model is built only after the closing brace is consumed, so an error anywhere in the
        // object leaves no partial product.
        reader.endObject()
        // Named arguments tie each local to its parameter, so reordering the constructor's
        // parameters does not affect this call.
        return PurchaseProductModel(
            productId = productId,
            productName = productName,
            premium = premium,
            priceValue = priceValue,
            isFirst = isFirst,
            currencyCode = currencyCode,
            type = type,
            badgeText = badgeText,
            badgeColor = badgeColor,
            isOpenVip = isOpenVip,
            vipPremium = vipPremium,
            prize = prize,
            coinNum = coinNum,
            premiumNum = premiumNum,
            isActivity = isActivity,
            expiryTime = expiryTime,
            currentTime = currentTime,
            isNewUserEvent = isNewUserEvent,
            defaultSelected = defaultSelected,
            prizePremium = prizePremium,
            prizePremiumNum = prizePremiumNum,
            prizeExpireTime = prizeExpireTime,
            vipPremiumNum = vipPremiumNum,
            coinUnit = coinUnit,
            discount = discount,
            discountDays = discountDays,
            discountDesc = discountDesc,
            discountRelief = discountRelief,
            eventId = eventId,
            isMost = isMost,
            orderSubjectNum = orderSubjectNum,
            premiumUnit = premiumUnit,
            vipTimeType = vipTimeType,
            isFirstMonth = isFirstMonth,
            firstMonthPrice = firstMonthPrice,
            originPrice = originPrice
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseProductModel?) {
        // Null is refused before anything is written, leaving the writer untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the names fromJson reads, so writing a model and reading it back gives an equal
        // model.
        writer.name("id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("premium")
        stringAdapter.toJson(writer, value_.premium)
        writer.name("priceValue")
        // No key is left out for holding its default, e.g. priceValue 0 is still written as
        // "priceValue":0.
        intAdapter.toJson(writer, value_.priceValue)
        writer.name("is_first")
        booleanAdapter.toJson(writer, value_.isFirst)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("is_open_vip")
        booleanAdapter.toJson(writer, value_.isOpenVip)
        writer.name("vip_premium")
        stringAdapter.toJson(writer, value_.vipPremium)
        writer.name("prize")
        stringAdapter.toJson(writer, value_.prize)
        writer.name("coin_num")
        // coin_num goes out as a JSON string, "0" by default, the same form it is read in.
        stringAdapter.toJson(writer, value_.coinNum)
        writer.name("premium_num")
        stringAdapter.toJson(writer, value_.premiumNum)
        writer.name("is_activity")
        booleanAdapter.toJson(writer, value_.isActivity)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("current_time")
        longAdapter.toJson(writer, value_.currentTime)
        writer.name("is_new_user_event")
        booleanAdapter.toJson(writer, value_.isNewUserEvent)
        writer.name("default_selected")
        booleanAdapter.toJson(writer, value_.defaultSelected)
        writer.name("prize_premium")
        stringAdapter.toJson(writer, value_.prizePremium)
        writer.name("prize_premium_num")
        intAdapter.toJson(writer, value_.prizePremiumNum)
        writer.name("prize_expire_time")
        longAdapter.toJson(writer, value_.prizeExpireTime)
        writer.name("vip_premium_num")
        intAdapter.toJson(writer, value_.vipPremiumNum)
        writer.name("coin_unit")
        stringAdapter.toJson(writer, value_.coinUnit)
        writer.name("discount")
        // The single Double goes out through doubleAdapter, so a discount of 0.0 is still written
        // as a number.
        doubleAdapter.toJson(writer, value_.discount)
        writer.name("discount_days")
        stringAdapter.toJson(writer, value_.discountDays)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value_.discountDesc)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountRelief)
        writer.name("event_id")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("is_most")
        intAdapter.toJson(writer, value_.isMost)
        writer.name("order_subject_num")
        stringAdapter.toJson(writer, value_.orderSubjectNum)
        writer.name("premium_unit")
        stringAdapter.toJson(writer, value_.premiumUnit)
        writer.name("vip_time_type")
        // vip_time_type goes out as its raw number, whatever value it holds.
        intAdapter.toJson(writer, value_.vipTimeType)
        writer.name("is_first_month")
        booleanAdapter.toJson(writer, value_.isFirstMonth)
        writer.name("first_month_price")
        intAdapter.toJson(writer, value_.firstMonthPrice)
        writer.name("original_price")
        intAdapter.toJson(writer, value_.originPrice)
        // Closes the object opened above; all thirty-six writes sit between the two calls.
        writer.endObject()
    }
}
