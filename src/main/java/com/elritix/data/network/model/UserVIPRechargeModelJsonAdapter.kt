/*
 * Reads and writes UserVIPRechargeModel as a JSON object with Moshi, mapping snake_case keys to
 * properties. fromJson matches each key against the options table and stores the value in a local.
 * For properties that have constructor defaults, it also clears a bit in a mask. After the object
 * ends, the mask selects either the plain constructor or a cached reflective default-argument
 * constructor, while toJson writes all eighteen keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserVIPRechargeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVIPRechargeModel>() {

    @Volatile
    private var constructorRef: Constructor<UserVIPRechargeModel>? = null

    /**
     * A key's index here is its branch number in fromJson and, for defaulted properties, its mask
     * bit, so reordering or inserting names means renumbering both. desc2 feeds priceDesc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "desc", "desc2", "first_month_price", "is_first_month", "is_open",
        "badge_text", "badge_color", "price", "currency", "save_money", "effective_days",
        "origin_price", "order_subject_num", "coin", "premium", "default_selected"
    )

    /**
     * One adapter per value type is shared by every property of that type; the trailing name
     * labels the lookup and does not limit which fields use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFirstMonth")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "saveMoney")

    /**
     * Unknown keys are skipped, a repeated key overwrites the earlier value, and a key holding
     * JSON null throws through unexpectedNull, naming both property and key. A missing save_money,
     * coin or premium throws missingProperty only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): UserVIPRechargeModel {
        var id: String? = null
        var title: String? = null
        var desc: String? = null
        var priceDesc: String? = null
        var firstMonthPrice: String? = null
        // These starting values never reach the object: the direct path overwrites them all, and
        // on the reflective path a still-set mask bit makes the constructor use the declared
        // default instead.
        var isFirstMonth: Boolean? = false
        var isOpen: Boolean? = false
        var badgeText: String? = null
        var badgeColor: String? = null
        var price: String? = null
        var currency: String? = null
        var saveMoney: Int? = null
        var effectiveDays: Int? = 0
        var originPrice: String? = null
        var orderSubjectNum: String? = null
        var coin: Int? = null
        var premium: Int? = null
        var defaultSelected: Boolean? = false
        // Starts with every bit set; bit n is cleared when key n is read, for the 15 defaulted
        // properties only, so a bit still set marks an absent key.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader); mask = mask and 1.inv() }
                1 -> { title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader); mask = mask and 2.inv() }
                2 -> { desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader); mask = mask and 4.inv() }
                3 -> { priceDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("priceDesc", "desc2", reader); mask = mask and 8.inv() }
                4 -> { firstMonthPrice = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstMonthPrice", "first_month_price", reader); mask = mask and 16.inv() }
                5 -> { isFirstMonth = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFirstMonth", "is_first_month", reader); mask = mask and 32.inv() }
                6 -> { isOpen = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOpen", "is_open", reader); mask = mask and 64.inv() }
                7 -> { badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeText", "badge_text", reader); mask = mask and 128.inv() }
                8 -> { badgeColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeColor", "badge_color", reader); mask = mask and 256.inv() }
                9 -> { price = stringAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader); mask = mask and 512.inv() }
                10 -> { currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency", reader); mask = mask and 1024.inv() }
                // save_money, coin and premium clear no bit; their absence is caught by the null
                // checks when the constructor arguments are built.
                11 -> { saveMoney = intAdapter.fromJson(reader) ?: throw unexpectedNull("saveMoney", "save_money", reader) }
                12 -> { effectiveDays = intAdapter.fromJson(reader) ?: throw unexpectedNull("effectiveDays", "effective_days", reader); mask = mask and 4096.inv() }
                13 -> { originPrice = stringAdapter.fromJson(reader) ?: throw unexpectedNull("originPrice", "origin_price", reader); mask = mask and 8192.inv() }
                // -16385 equals 16384.inv(), clearing bit 14 like the other branches.
                14 -> { orderSubjectNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderSubjectNum", "order_subject_num", reader); mask = mask and -16385 }
                15 -> coin = intAdapter.fromJson(reader) ?: throw unexpectedNull("coin", "coin", reader)
                16 -> premium = intAdapter.fromJson(reader) ?: throw unexpectedNull("premium", "premium", reader)
                // Bit 17; bits 11, 15 and 16 belong to the three properties without defaults and
                // stay set.
                17 -> { defaultSelected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("defaultSelected", "default_selected", reader); mask = mask and 131072.inv() }
            }
        }
        reader.endObject()

        // Every property with a default was present, so the primary constructor can be used directly
        return if (mask == -161792) {
            // -161792 is -1 with bits 0–10, 12–14 and 17 cleared (262143 − 2048 − 32768 − 65536 =
            // 161791), so equality means all 15 defaulted keys were read. The as casts cannot
            // fail, because each bit is cleared only after a non-null assignment.
            UserVIPRechargeModel(
                id = id as String, title = title as String, desc = desc as String, priceDesc = priceDesc as String,
                firstMonthPrice = firstMonthPrice as String, isFirstMonth = isFirstMonth as Boolean,
                isOpen = isOpen as Boolean, badgeText = badgeText as String, badgeColor = badgeColor as String,
                price = price as String, currency = currency as String,
                saveMoney = saveMoney ?: throw missingProperty("saveMoney", "save_money", reader),
                effectiveDays = effectiveDays as Int, originPrice = originPrice as String,
                orderSubjectNum = orderSubjectNum as String,
                coin = coin ?: throw missingProperty("coin", "coin", reader),
                premium = premium ?: throw missingProperty("premium", "premium", reader),
                defaultSelected = defaultSelected as Boolean
            )
        } else {
            // Example: JSON without badge_text leaves bit 7 set, so the mask differs from -161792
            // and this path runs. The parameter list is the 18 properties, one Int mask and the
            // marker type, and it must match the class exactly or getDeclaredConstructor throws.
            val localConstructor: Constructor<UserVIPRechargeModel> = this.constructorRef
                ?: UserVIPRechargeModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent defaulted values are passed as whatever the local holds, with their bit set;
            // the mask follows the properties and null fills the marker slot. The missingProperty
            // checks run while arguments are evaluated, before any instance is made.
            localConstructor.newInstance(
                id, title, desc, priceDesc, firstMonthPrice,
                isFirstMonth, isOpen, badgeText, badgeColor,
                price, currency, saveMoney ?: throw missingProperty("saveMoney", "save_money", reader),
                effectiveDays, originPrice, orderSubjectNum,
                coin ?: throw missingProperty("coin", "coin", reader),
                premium ?: throw missingProperty("premium", "premium", reader), defaultSelected, mask, null
            )
        }
    }

    /**
     * Keys and adapters mirror the options table so fromJson can read this output; every property
     * is written, whether or not it has a default.
     */
    override fun toJson(writer: JsonWriter, value_: UserVIPRechargeModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("desc"); stringAdapter.toJson(writer, value_.desc)
        writer.name("desc2"); stringAdapter.toJson(writer, value_.priceDesc)
        writer.name("first_month_price"); stringAdapter.toJson(writer, value_.firstMonthPrice)
        writer.name("is_first_month"); booleanAdapter.toJson(writer, value_.isFirstMonth)
        writer.name("is_open"); booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("badge_text"); stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color"); stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("price"); stringAdapter.toJson(writer, value_.price)
        writer.name("currency"); stringAdapter.toJson(writer, value_.currency)
        writer.name("save_money"); intAdapter.toJson(writer, value_.saveMoney)
        writer.name("effective_days"); intAdapter.toJson(writer, value_.effectiveDays)
        writer.name("origin_price"); stringAdapter.toJson(writer, value_.originPrice)
        writer.name("order_subject_num"); stringAdapter.toJson(writer, value_.orderSubjectNum)
        writer.name("coin"); intAdapter.toJson(writer, value_.coin)
        writer.name("premium"); intAdapter.toJson(writer, value_.premium)
        writer.name("default_selected"); booleanAdapter.toJson(writer, value_.defaultSelected)
        writer.endObject()
    }

    /**
     * A capacity of 42 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(UserVIPRechargeModel)") }
}
