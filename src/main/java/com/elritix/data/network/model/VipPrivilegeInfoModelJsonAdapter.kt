/*
 * Converts VipPrivilegeInfoModel to and from a JSON object whose twelve snake_case keys map onto
 * its properties. fromJson walks the object once. It stores each known key's value through a
 * per-type delegate adapter from the Moshi instance and clears one bit of an int mask per key.
 * Once the object closes, the mask decides whether the plain constructor or a reflectively found
 * defaults constructor builds the result. toJson writes every property back under the same keys in
 * a fixed order, and the only mutable state is the cached constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipPrivilegeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<VipPrivilegeInfoModel>() {
    @Volatile
    private var constructorRef: Constructor<VipPrivilegeInfoModel>? = null

    /**
     * The position of each key here is the index matched by fromJson's when branches and the bit
     * number it clears. Reordering these strings without renumbering the branches would route
     * values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "coin_name",
            "dedicated_premium",
            "discount",
            "first_badge_text",
            "is_card",
            "is_vip_open",
            "member_privilege",
            "paused_auto_resume_time",
            "premium_name",
            "premium_ratio",
            "vip_level",
            "vip_paused_status"
        )

    /**
     * One String delegate serves coin_name, dedicated_premium, first_badge_text and premium_name.
     * The property name passed is a label for Moshi's reporting, not a binding to that one
     * property.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "coinName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "discount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCard")

    /**
     * The List<MemberPrivilegeModel> type is built at runtime because generic arguments are erased
     * from List::class.java alone.
     */
    private val listOfMemberPrivilegeModelAdapter: JsonAdapter<List<MemberPrivilegeModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MemberPrivilegeModel::class.java
            ), emptySet(), "memberPrivilege"
        )

    override fun fromJson(reader: JsonReader): VipPrivilegeInfoModel {
        // A missing String key leaves null here, but that null is never cast: the full-constructor
        // branch runs only when every key was read.
        var coinName: String? = null
        var dedicatedPremium: String? = null
        // These 0 and false seeds are what the constructor receives for an omitted key. With that
        // key's bit still set, a Kotlin defaults constructor substitutes the parameter's declared
        // default instead.
        var discount: Int? = 0
        var firstBadgeText: String? = null
        var isCard: Boolean? = false
        var isVipOpen: Int? = 0
        var memberPrivilege: List<MemberPrivilegeModel>? = null
        var pausedAutoResumeTime: Int? = 0
        var premiumName: String? = null
        var premiumRatio: Int? = 0
        var vipLevel: Int? = 0
        var vipPausedStatus: Int? = 0
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        // beginObject requires an object start, so a JSON array or primitive fails before any
        // property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null is not treated as absent. It fails with an
                    // exception naming both the property and the JSON key, and every branch below
                    // follows the same pattern.
                    coinName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coinName",
                        "coin_name",
                        reader
                    )
                    // Key index n clears bit n, so index 0 clears 0x1. A duplicate key just
                    // overwrites the earlier value and clears an already cleared bit.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    dedicatedPremium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dedicatedPremium",
                        "dedicated_premium",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discount",
                        "discount",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    firstBadgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstBadgeText",
                        "first_badge_text",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCard",
                        "is_card",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isVipOpen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isVipOpen",
                        "is_vip_open",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    memberPrivilege = listOfMemberPrivilegeModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("memberPrivilege", "member_privilege", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    pausedAutoResumeTime =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pausedAutoResumeTime",
                            "paused_auto_resume_time",
                            reader
                        )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    premiumName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiumName",
                        "premium_name",
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    premiumRatio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiumRatio",
                        "premium_ratio",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    vipLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipLevel",
                        "vip_level",
                        reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    vipPausedStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipPausedStatus",
                        "vip_paused_status",
                        reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all twelve keys clears bits 0 through 11 of -1, leaving 0xfffff000. If only
        // vip_paused_status is missing, bit 0x800 stays set, the mask is 0xfffff800, and the else
        // branch runs.
        if (mask0 == 0xfffff000.toInt()) {
            // All properties were present, so the primary constructor can be used directly.
            return VipPrivilegeInfoModel(
                coinName = coinName as String,
                dedicatedPremium = dedicatedPremium as String,
                discount = discount as Int,
                firstBadgeText = firstBadgeText as String,
                isCard = isCard as Boolean,
                isVipOpen = isVipOpen as Int,
                memberPrivilege = memberPrivilege as List<MemberPrivilegeModel>,
                pausedAutoResumeTime = pausedAutoResumeTime as Int,
                premiumName = premiumName as String,
                premiumRatio = premiumRatio as Int,
                vipLevel = vipLevel as Int,
                vipPausedStatus = vipPausedStatus as Int
            )
        } else {
            // Some properties are missing; use the synthetic defaults constructor.
            val localConstructor: Constructor<VipPrivilegeInfoModel> =
                this.constructorRef ?: VipPrivilegeInfoModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments must follow the parameter order looked up above: twelve values, then
            // the mask, then null for the marker parameter. Each set mask bit selects the declared
            // default for that parameter.
            return localConstructor.newInstance(
                coinName,
                dedicatedPremium,
                discount,
                firstBadgeText,
                isCard,
                isVipOpen,
                memberPrivilege,
                pausedAutoResumeTime,
                premiumName,
                premiumRatio,
                vipLevel,
                vipPausedStatus,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected here. Callers with nullable values must wrap this adapter with nullSafe(),
     * which writes JSON null without calling this method.
     */
    override fun toJson(writer: JsonWriter, value_: VipPrivilegeInfoModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All twelve keys are written every time, in options order, including values that equal a
        // default.
        writer.beginObject()
        writer.name("coin_name")
        stringAdapter.toJson(writer, value_.coinName)
        writer.name("dedicated_premium")
        stringAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("discount")
        intAdapter.toJson(writer, value_.discount)
        writer.name("first_badge_text")
        stringAdapter.toJson(writer, value_.firstBadgeText)
        writer.name("is_card")
        booleanAdapter.toJson(writer, value_.isCard)
        writer.name("is_vip_open")
        intAdapter.toJson(writer, value_.isVipOpen)
        writer.name("member_privilege")
        listOfMemberPrivilegeModelAdapter.toJson(writer, value_.memberPrivilege)
        writer.name("paused_auto_resume_time")
        intAdapter.toJson(writer, value_.pausedAutoResumeTime)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value_.premiumName)
        writer.name("premium_ratio")
        intAdapter.toJson(writer, value_.premiumRatio)
        writer.name("vip_level")
        intAdapter.toJson(writer, value_.vipLevel)
        writer.name("vip_paused_status")
        intAdapter.toJson(writer, value_.vipPausedStatus)
        writer.endObject()
    }

    /**
     * The capacity 43 is exactly the length of "GeneratedJsonAdapter(VipPrivilegeInfoModel)": 21 +
     * 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("VipPrivilegeInfoModel").append(')')
    }
}
