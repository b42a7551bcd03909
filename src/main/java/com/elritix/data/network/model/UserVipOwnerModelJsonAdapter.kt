/*
 * Converts between the JSON object of a VIP ownership record and UserVipOwnerModel using Moshi.
 * Reading matches each of sixteen snake_case keys through a fixed option table, decodes the value
 * with one of four shared adapters, and clears one bit of a mask per key found. When every key was
 * seen, the model is built directly. Otherwise a reflective constructor that takes the mask is
 * looked up once, cached, and lets the model fill in its own defaults. Writing emits all sixteen
 * keys in the same order from the model's properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance at construction, because the four value adapters are fetched from it once
 * and reused for every read and write.
 */
class UserVipOwnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipOwnerModel>() {

    /**
     * Filled on the first incomplete object and reused afterwards; two threads racing here may
     * each look the constructor up, and the later write replaces the earlier one with the result
     * of the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserVipOwnerModel>? = null

    /**
     * The position of each key here is the index selectName returns, so it must stay aligned with
     * the when branches and with the mask bit (1 shl index) cleared in each branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "desc",
        "is_open",
        "expiry_time",
        "is_auto_subscribe",
        "product_id",
        "purchase_token",
        "platform",
        "member_h5",
        "member_privilege_h5",
        "member_desc",
        "vip_type",
        "is_has_active",
        "subscript",
        "vip_paused_status",
        "paused_auto_resume_time",
        "vip_level"
    )

    /**
     * Shared by all eight string properties, including product_id and purchase_token.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    /**
     * Backed by the primitive boolean type and used for is_open and is_has_active.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "opening"
    )

    /**
     * Used for both expiry_time and paused_auto_resume_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "expiryTime"
    )

    /**
     * Used for is_auto_subscribe, vip_type, vip_paused_status and vip_level, so is_auto_subscribe
     * is read as a number, not as a boolean.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "autoRenewing"
    )

    /**
     * Expects the reader to be positioned at a JSON object, otherwise beginObject fails. Keys may
     * arrive in any order, and a repeated key simply overwrites the earlier value while its bit
     * stays cleared.
     */
    override fun fromJson(reader: JsonReader): UserVipOwnerModel {
        // For a missing key this initial value is still passed to the reflective constructor,
        // which ignores it because the matching mask bit stays set.
        var desc: String? = null
        var opening = false
        var expiryTime = 0L
        var autoRenewing = 0
        var skuId: String? = null
        var purchaseToken: String? = null
        var platform: String? = null
        var memberH5: String? = null
        var memberPrivilegeH5: String? = null
        var memberDesc: String? = null
        var vipType = 0
        var isHasActive = false
        var subscript: String? = null
        var vipPausedStatus = 0
        var pausedAutoResumeTime = 0L
        var vipLevel = 0
        // Each cleared bit marks a property that was read from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped, so extra fields in the JSON do not
            // break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws the exception returned by
                    // JsonUtil.unexpectedNull, naming both the property and its JSON key, instead
                    // of falling back to a default.
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    // The bit is cleared only after a non-null value was stored, which lets the
                    // complete-object path cast each string without a null check.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    opening =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "opening",
                            "is_open",
                            reader
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    expiryTime =
                        longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "expiryTime",
                            "expiry_time",
                            reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    autoRenewing =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "autoRenewing",
                            "is_auto_subscribe",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    skuId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "skuId",
                        "product_id",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    purchaseToken =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "purchaseToken",
                            "purchase_token",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "platform",
                        "platform",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    memberH5 = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "memberH5",
                        "member_h5",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    memberPrivilegeH5 =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "memberPrivilegeH5",
                            "member_privilege_h5",
                            reader
                        )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    memberDesc =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "memberDesc",
                            "member_desc",
                            reader
                        )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    vipType =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "vipType",
                            "vip_type",
                            reader
                        )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    isHasActive =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isHasActive",
                            "is_has_active",
                            reader
                        )
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    subscript =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "subscript",
                            "subscript",
                            reader
                        )
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    vipPausedStatus =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "vipPausedStatus",
                            "vip_paused_status",
                            reader
                        )
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    pausedAutoResumeTime =
                        longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "pausedAutoResumeTime",
                            "paused_auto_resume_time",
                            reader
                        )
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    vipLevel =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "vipLevel",
                            "vip_level",
                            reader
                        )
                    // Bit 15 is the last one, so after a complete object only the upper sixteen
                    // bits of the mask remain set.
                    mask = mask and 0x8000.inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All sixteen properties were present, so no defaults are needed.
        if (mask == -65536) {
            // For example, reading all sixteen keys clears bits 0 to 15 and leaves 0xFFFF0000,
            // which is -65536 as an Int.
            return UserVipOwnerModel(
                desc = desc as String,
                opening = opening,
                expiryTime = expiryTime,
                autoRenewing = autoRenewing,
                skuId = skuId as String,
                purchaseToken = purchaseToken as String,
                platform = platform as String,
                memberH5 = memberH5 as String,
                memberPrivilegeH5 = memberPrivilegeH5 as String,
                memberDesc = memberDesc as String,
                vipType = vipType,
                isHasActive = isHasActive,
                subscript = subscript as String,
                vipPausedStatus = vipPausedStatus,
                pausedAutoResumeTime = pausedAutoResumeTime,
                vipLevel = vipLevel
            )
        }

        // Missing properties take their defaults through the synthetic constructor.
        val constructor = this.constructorRef ?: UserVipOwnerModel::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // For example, with only desc and is_open present the mask is -4, so bits 2 through 15
        // stay set and the constructor uses the model's defaults for those fourteen properties.
        // The arguments mirror the lookup above: sixteen values, then the mask, then null for the
        // marker parameter.
        return constructor.newInstance(
            desc,
            opening,
            expiryTime,
            autoRenewing,
            skuId,
            purchaseToken,
            platform,
            memberH5,
            memberPrivilegeH5,
            memberDesc,
            vipType,
            isHasActive,
            subscript,
            vipPausedStatus,
            pausedAutoResumeTime,
            vipLevel,
            mask,
            null
        )
    }

    /**
     * Writes every property even when it equals its default, always in the key order of options.
     */
    override fun toJson(writer: JsonWriter, value: UserVipOwnerModel?) {

        // The adapter itself rejects null, so callers that need null output must wrap it with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.opening)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("is_auto_subscribe")
        intAdapter.toJson(writer, value.autoRenewing)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("member_h5")
        stringAdapter.toJson(writer, value.memberH5)
        writer.name("member_privilege_h5")
        stringAdapter.toJson(writer, value.memberPrivilegeH5)
        writer.name("member_desc")
        stringAdapter.toJson(writer, value.memberDesc)
        writer.name("vip_type")
        intAdapter.toJson(writer, value.vipType)
        writer.name("is_has_active")
        booleanAdapter.toJson(writer, value.isHasActive)
        writer.name("subscript")
        stringAdapter.toJson(writer, value.subscript)
        writer.name("vip_paused_status")
        intAdapter.toJson(writer, value.vipPausedStatus)
        writer.name("paused_auto_resume_time")
        longAdapter.toJson(writer, value.pausedAutoResumeTime)
        writer.name("vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(UserVipOwnerModel)"; 39 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserVipOwnerModel").append(')')
    }
}
