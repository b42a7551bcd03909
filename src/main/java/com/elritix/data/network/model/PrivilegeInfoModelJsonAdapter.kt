/*
 * Converts the privilege_info object to and from PrivilegeInfoModel. fromJson seeds seven locals
 * from PrivilegeInfoModel(), walks the object's keys, hands each known value to the adapter for
 * its type and builds the model once the object ends. toJson writes all seven keys, defaults
 * included, in the order of options. Three list adapters read the nested arrays, and one Int and
 * one String adapter serve the rest.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The JSON adapter of PrivilegeInfoModel, in the shape Moshi's code generation gives (the model's
 * @JsonClass asks for one): each key read by its @Json name; a missing key keeps the model's default.
 */
class PrivilegeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrivilegeInfoModel>() {
    /**
     * This order fixes the indexes in the when of fromJson, from first_buy at 0 to
     * dedicated_premium at 6; a new key needs an entry here, a branch with its index and a write
     * in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_buy",
        "discount",
        "member_privilege",
        "premium_books",
        "coin_name",
        "premium_name",
        "dedicated_premium"
    )

    /**
     * Each list adapter comes from Moshi for List of the element type, so every element is read by
     * whatever adapter Moshi has for that type.
     */
    private val listOfFirstBuyModelAdapter: JsonAdapter<List<FirstBuyModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FirstBuyModel::class.java))
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)
    private val listOfMemberPrivilegeModelAdapter: JsonAdapter<List<MemberPrivilegeModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MemberPrivilegeModel::class.java))
    private val listOfPremiumBookModelAdapter: JsonAdapter<List<PremiumBookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PremiumBookModel::class.java))
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PrivilegeInfoModel)"

    override fun fromJson(reader: JsonReader): PrivilegeInfoModel {
        // One default model supplies every starting value, e.g. {"discount": 20} alone yields
        // discount 20 with empty lists and empty names.
        val defaults = PrivilegeInfoModel()
        var firstBuy: List<FirstBuyModel> = defaults.firstBuy
        var discount: Int = defaults.discount
        var memberPrivilege: List<MemberPrivilegeModel> = defaults.memberPrivilege
        var premiumBooks: List<PremiumBookModel> = defaults.premiumBooks
        var coinName: String = defaults.coinName
        var premiumName: String = defaults.premiumName
        var dedicatedPremium: String = defaults.dedicatedPremium
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result keeps the value held so far; a repeated key overwrites, so the
                // last value read wins.
                0 -> firstBuy = listOfFirstBuyModelAdapter.fromJson(reader) ?: firstBuy
                1 -> discount = intAdapter.fromJson(reader) ?: discount
                2 -> memberPrivilege = listOfMemberPrivilegeModelAdapter.fromJson(reader) ?: memberPrivilege
                3 -> premiumBooks = listOfPremiumBookModelAdapter.fromJson(reader) ?: premiumBooks
                4 -> coinName = stringAdapter.fromJson(reader) ?: coinName
                5 -> premiumName = stringAdapter.fromJson(reader) ?: premiumName
                6 -> dedicatedPremium = stringAdapter.fromJson(reader) ?: dedicatedPremium
                -1 -> {
                    // An unknown key is skipped with its whole value, nested arrays included,
                    // because selectName does not consume a name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The model is built only after endObject, so a failure midway returns no partial result.
        return PrivilegeInfoModel(
            firstBuy = firstBuy,
            discount = discount,
            memberPrivilege = memberPrivilege,
            premiumBooks = premiumBooks,
            coinName = coinName,
            premiumName = premiumName,
            dedicatedPremium = dedicatedPremium
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrivilegeInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written even at its default, e.g. an empty firstBuy gives [] and discount
        // 0 gives 0.
        writer.name("first_buy")
        listOfFirstBuyModelAdapter.toJson(writer, value_.firstBuy)
        writer.name("discount")
        intAdapter.toJson(writer, value_.discount)
        writer.name("member_privilege")
        listOfMemberPrivilegeModelAdapter.toJson(writer, value_.memberPrivilege)
        writer.name("premium_books")
        listOfPremiumBookModelAdapter.toJson(writer, value_.premiumBooks)
        writer.name("coin_name")
        stringAdapter.toJson(writer, value_.coinName)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value_.premiumName)
        writer.name("dedicated_premium")
        stringAdapter.toJson(writer, value_.dedicatedPremium)
        writer.endObject()
    }
}
