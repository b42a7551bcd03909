/*
 * Converts RetainChargeInfoModel to and from JSON with Moshi. fromJson walks the object once and
 * matches each key against options by index. It stores each value in a local and clears that
 * field's bit in mask. If all fifteen keys were seen, it builds the model through the primary
 * constructor; otherwise it uses Kotlin's default-argument constructor, found once by reflection
 * and cached in constructorRef, so absent keys take their declared defaults. toJson writes all
 * fifteen keys in the same order, using the same two delegate adapters that are built once from
 * the given Moshi.
 */
package operation.dialog.lib.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RetainChargeInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RetainChargeInfoModel>() {

    /**
     * Read and written without a lock: two threads may both look the constructor up, and whichever
     * write lands last is kept, which is the same constructor either way.
     */
    @Volatile
    private var constructorRef: Constructor<RetainChargeInfoModel>? = null

    /**
     * selectName returns the position of the matched key in this list, and both the when branches
     * in fromJson and each field's mask bit rely on this exact order; inserting or reordering a
     * key would shift every branch.
     */
    private val options = JsonReader.Options.of(
        "badge_color",
        "badge_text",
        "coin_num",
        "id",
        "name",
        "original_price",
        "premium",
        "premium_num",
        "priceValue",
        "prize",
        "currency",
        "to_stay_recharge_id",
        "original_coin_num",
        "original_premium_num",
        "original_vip_premium_num",
    )

    /**
     * This adapter is looked up once and reused for all seven String fields, in both reading and
     * writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "badgeColor")

    /**
     * This adapter is looked up with the primitive int class and reused for all eight Int fields.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "coinNum")

    override fun fromJson(reader: JsonReader): RetainChargeInfoModel {
        var badgeColor: String? = null
        var badgeText: String? = null
        var coinNum = 0
        var id: String? = null
        var name: String? = null
        var originalPrice = 0
        var premium: String? = null
        var premiumNum = 0
        var priceValue = 0
        var prize: String? = null
        var currencyCode: String? = null
        var retainId = 0
        var originalCoin = 0
        var originalPremium = 0
        var originalVipPremium = 0
        // -1 has all 32 bits set. Bit n (0 to 14, in options order) is cleared when key n is read,
        // so after the loop a set bit means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included, so extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws even though the property has a default; only an
                    // absent key falls back to the default. A repeated key simply overwrites the
                    // earlier value.
                    if (badgeColor == null) {
                        throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                    }
                    // 0b1.inv() has every bit set except bit 0, so the AND clears only this
                    // field's bit. Clearing it again for a duplicate key changes nothing.
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    }
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    coinNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coinNum", "coin_num", reader)
                    mask = mask and 0b100.inv()
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0b1000.inv()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0b10000.inv()
                }

                5 -> {
                    originalPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalPrice", "original_price", reader
                        )
                    mask = mask and 0b100000.inv()
                }

                6 -> {
                    premium = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask = mask and 0b1000000.inv()
                }

                7 -> {
                    premiumNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("premiumNum", "premium_num", reader)
                    mask = mask and 0b10000000.inv()
                }

                8 -> {
                    priceValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priceValue", "priceValue", reader)
                    mask = mask and 0b100000000.inv()
                }

                9 -> {
                    prize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prize", "prize", reader)
                    mask = mask and 0b1000000000.inv()
                }

                10 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencyCode", "currency", reader)
                    mask = mask and 0b10000000000.inv()
                }

                11 -> {
                    retainId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "retainId", "to_stay_recharge_id", reader
                        )
                    mask = mask and 0b100000000000.inv()
                }

                12 -> {
                    originalCoin = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalCoin", "original_coin_num", reader
                        )
                    // From bit 12 on, the masks are written in hex: 0x1000 equals 0b1000000000000.
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    originalPremium = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalPremium", "original_premium_num", reader
                        )
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    originalVipPremium = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalVipPremium",
                            "original_vip_premium_num",
                            reader
                        )
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is a Long literal, hence toInt(). It equals -1 with bits 0 to 14 cleared,
        // meaning all fifteen keys were present. Example: if only id (bit 3) were missing, mask
        // would be 0xffff8008 and the reflective path would run instead.
        if (mask == 0xffff8000.toInt()) {
            // The casts cannot fail here: each String local was assigned a non-null value when its
            // bit was cleared, and every bit is cleared on this path.
            return RetainChargeInfoModel(
                badgeColor = badgeColor as String,
                badgeText = badgeText as String,
                coinNum = coinNum,
                id = id as String,
                name = name as String,
                originalPrice = originalPrice,
                premium = premium as String,
                premiumNum = premiumNum,
                priceValue = priceValue,
                prize = prize as String,
                currencyCode = currencyCode as String,
                retainId = retainId,
                originalCoin = originalCoin,
                originalPremium = originalPremium,
                originalVipPremium = originalVipPremium,
            )
        } else {
            // Copying the volatile field to a local means the null check and the later use see the
            // same value.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the fifteen property types in declaration order, then an
                // Int for the mask, then the marker type. Any change to the model's constructor
                // must be mirrored here, or the lookup throws NoSuchMethodException.
                localConstructor =
                    RetainChargeInfoModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // The default-argument constructor applies the declared default for each parameter
            // whose mask bit is still set, so the null Strings and 0 Ints passed for absent keys
            // are replaced; the trailing null fills the marker slot. Example: mask 0xffff8018
            // means id and name were absent, and both become empty strings.
            return localConstructor.newInstance(
                badgeColor,
                badgeText,
                coinNum,
                id,
                name,
                originalPrice,
                premium,
                premiumNum,
                priceValue,
                prize,
                currencyCode,
                retainId,
                originalCoin,
                originalPremium,
                originalVipPremium,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter, value_: RetainChargeInfoModel?
    ) {
        // Null is rejected rather than written as JSON null; the message points to nullSafe() for
        // nullable use.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, defaults included, under the same key names as options, so
        // fromJson reads this output back on the all-keys path into an equal model.
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("coin_num")
        intAdapter.toJson(writer, value_.coinNum)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("original_price")
        intAdapter.toJson(writer, value_.originalPrice)
        writer.name("premium")
        stringAdapter.toJson(writer, value_.premium)
        writer.name("premium_num")
        intAdapter.toJson(writer, value_.premiumNum)
        writer.name("priceValue")
        intAdapter.toJson(writer, value_.priceValue)
        writer.name("prize")
        stringAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("to_stay_recharge_id")
        intAdapter.toJson(writer, value_.retainId)
        writer.name("original_coin_num")
        intAdapter.toJson(writer, value_.originalCoin)
        writer.name("original_premium_num")
        intAdapter.toJson(writer, value_.originalPremium)
        writer.name("original_vip_premium_num")
        intAdapter.toJson(writer, value_.originalVipPremium)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of GeneratedJsonAdapter(RetainChargeInfoModel): 21 + 21 + 1
     * characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RetainChargeInfoModel").append(')')
    }
}
