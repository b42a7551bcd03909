/*
 * Converts BenefitsCardModel to and from a JSON object with Moshi, using one shared adapter per
 * value type (Int, Long, String, Boolean) for all nineteen properties. fromJson matches each key
 * by its index in the options table, stores the value in a local and clears that property's bit in
 * a mask. When every key was present, the model is built with a direct constructor call. Otherwise
 * the Kotlin default-argument constructor is found by reflection, cached in constructorRef, and
 * given the mask so that missing properties take their declared defaults. toJson writes the
 * properties back under the same keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil
import util.ObjectUtils
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeNamedValue

/**
 * Built from a Moshi instance that supplies the four value adapters; apart from the cached
 * constructor it keeps no state between calls.
 */
internal class BenefitsCardModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BenefitsCardModel>() {
    /**
     * A key's position in this list is its case number in fromJson, and case n clears bit n. For
     * example, "prize_name" at index 6 clears 0x40 through 0xffffffbf, so reordering keys means
     * renumbering every case and its mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "start_time",
        "expiry_time",
        "status",
        "id",
        "prize_type",
        "prize_name",
        "reward_value",
        "valid_day",
        "reward_title",
        "prize_status",
        "desc",
        "img",
        "url",
        "title",
        "short_title",
        "action_name",
        "action",
        "isExpire"
    )

    /**
     * Used for every Int property, not only userId; the name passed here does not tie the adapter
     * to one field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "prizeName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isExpire")

    /**
     * Set on the first call that needs the reflective path. Volatile makes a constructor stored by
     * one thread visible to the others, and concurrent first calls may each look it up before one
     * of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitsCardModel>? = null
    /**
     * Expects the reader to be positioned at a JSON object; beginObject or a value adapter throws
     * on input of another shape.
     */
    override fun fromJson(reader: JsonReader): BenefitsCardModel {
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // These starting values are placeholders. On the direct path each one is overwritten
        // before use. On the reflective path a placeholder only stays in a slot whose mask bit is
        // still set, and the constructor replaces it with the declared default.
        var userId: Int? = 0
        var startTime: Long? = 0L
        var expiryTime: Long? = 0L
        var getStatus : Int? = 0
        var prizeId: Int? = 0
        var prizeType: Int? = 0
        var prizeName: String? = null
        var rewardValue: Int? = 0
        var validDay: Int? = 0
        var rewardTitle: String? = null
        var prizeStatus: Int? = 0
        var desc: String? = null
        var img: String? = null
        var url: String? = null
        var title: String? = null
        var shortDesc: String? = null
        var buttonText: String? = null
        var action: String? = null
        var isExpire: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected as an unexpected null rather than falling
                    // back to the default. A repeated key overwrites the earlier value.
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "userId", "user_id", reader
                    )
                    // 0xfffffffe has every bit set except bit 0, so the and clears only userId's
                    // bit and leaves the other bits unchanged.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "startTime",
                        "start_time",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    expiryTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "expiryTime",
                        "expiry_time",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    getStatus = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    prizeId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("prizeId", "id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    prizeType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "prizeType", "prize_type", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    prizeName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "prizeName", "prize_name", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "rewardValue", "reward_value", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    validDay = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "validDay", "valid_day", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    rewardTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "rewardTitle",
                        "reward_title",
                        reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    prizeStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "prizeStatus",
                        "prize_status",
                        reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    img = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("img", "img", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    shortDesc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "shortDesc",
                        "short_title",
                        reader
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    buttonText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "buttonText",
                        "action_name",
                        reader
                    )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    action = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "action", "action", reader
                    )
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    isExpire = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isExpire", "isExpire", reader)
                    // Bit 18 is the last one in use; once all nineteen bits are cleared the mask
                    // equals 0xfff80000.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 is -1 with bits 0 through 18 cleared, which means every key was seen at least
        // once. Any absent key leaves its bit set. For example, JSON without "desc" (index 11, bit
        // 0x800) gives 0xfff80800 and takes the reflective branch.
        return if (mask0 == 0xfff80000.toInt()) {
            // Each !! and cast here holds, because a cleared bit means the matching local was
            // assigned a non-null value.
            BenefitsCardModel(
                userId = userId!!,
                startTime = startTime!!,
                expiryTime = expiryTime!!,
                status = getStatus!!,
                prizeId = prizeId!!,
                prizeType = prizeType!!,
                prizeName = prizeName as String,
                rewardValue = rewardValue!!,
                validDay = validDay!!,
                rewardTitle = rewardTitle as String,
                prizeStatus = prizeStatus!!,
                desc = desc as String,
                img = img as String,
                url = url as String,
                title = title as String,
                shortDesc = shortDesc as String,
                buttonText = buttonText as String,
                action = action as String,
                isExpire = isExpire!!
            )
        } else {
            // The parameter list mirrors Kotlin's synthetic default-argument constructor: the
            // nineteen property types in declaration order, then the Int bitmask, then the
            // JsonUtil.flag type. A mismatch in order or type makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?: BenefitsCardModel::class.java.getDeclaredConstructor(
                *arrayOf<Class<*>?>(
                    Integer.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    JsonUtil.flag
                )
            ).also { this.constructorRef = it }
            // Arguments follow the same order. mask0 tells the constructor which slots to replace
            // with defaults, and null fills the trailing marker parameter.
            localConstructor.newInstance(
                userId,
                startTime,
                expiryTime,
                getStatus,
                prizeId,
                prizeType,
                prizeName,
                rewardValue,
                validDay,
                rewardTitle,
                prizeStatus,
                desc,
                img,
                url,
                title,
                shortDesc,
                buttonText,
                action,
                isExpire,
                mask0,
                null
            )
        }
    }

    /**
     * A null model is rejected outright; as the message says, a nullable value must go through the
     * adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitsCardModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // Each value is followed on the same line by the next key's name, so name/value pairs
        // straddle statements. Moving a line means moving its trailing name along with the value
        // that follows it.
        intAdapter.toJson(writer, value_.userId); writer.name("start_time")
        // Called between the "start_time" name and the "status" value, with longAdapter and a key
        // string as arguments. The two Long properties go through this helper instead of the
        // inline value-then-name pattern.
        ObjectUtils.writeLongThenName(value_.startTime, longAdapter, writer, "expiry_time")
        ObjectUtils.writeLongThenName(value_.expiryTime, longAdapter, writer, "status")
        intAdapter.toJson(writer, value_.status); writer.name("id")
        intAdapter.toJson(writer, value_.prizeId); writer.name("prize_type")
        intAdapter.toJson(writer, value_.prizeType); writer.name("prize_name")
        stringAdapter.toJson(writer, value_.prizeName)
        writer.name("reward_value")
        intAdapter.toJson(writer, value_.rewardValue); writer.name("valid_day")
        intAdapter.toJson(writer, value_.validDay); writer.name("reward_title")
        stringAdapter.toJson(writer, value_.rewardTitle)
        writer.name("prize_status")
        intAdapter.toJson(writer, value_.prizeStatus); writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("img")
        stringAdapter.toJson(writer, value_.img)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("short_title")
        stringAdapter.toJson(writer, value_.shortDesc)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("isExpire")
        booleanAdapter.toJson(writer, value_.isExpire)
        // Closes the object opened above; every property between the two calls is written
        // unconditionally, including default values.
        writer.endObject()
    }

    /**
     * A fixed label that names only the model type.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(BenefitsCardModel)"
}
