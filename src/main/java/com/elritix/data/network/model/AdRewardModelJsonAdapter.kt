/*
 * Converts between JSON objects and AdRewardModel, mapping eight snake-case keys to constructor
 * arguments. fromJson reads keys in any order and records each one seen by clearing a bit in a
 * mask. It then builds the model directly when all eight keys arrived, or otherwise through the
 * cached default-argument constructor. toJson writes every field back under the same keys, and the
 * Int, String and Boolean adapters are each shared by every field of their type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class AdRewardModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdRewardModel>() {

    /**
     * The position in this list is the index selectName returns, so the order must match the when
     * branches in fromJson; a key not in the list yields -1.
     */
    private val options = JsonReader.Options.of(
        "code", "desc", "reward", "props_reward", "msg", "is_update_version", "advertis_page", "show_book_num"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isUpdate")

    /**
     * Filled on the first partial read; concurrent first reads may each do the lookup and store
     * it, and later calls reuse whichever was stored.
     */
    @Volatile
    private var constructorRef: Constructor<AdRewardModel>? = null

    override fun fromJson(reader: JsonReader): AdRewardModel {
        var code = 0
        var desc: String? = null
        var reward: Int = 0
        var propsReward: Int = 0
        var msg: String? = null
        var isUpdate = false
        var page: String? = null
        var showBookNum = 0
        // Bits 0x1 (code) through 0x80 (show_book_num) stay set until that key is read; the bits
        // above them are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws rather than falling back to a default, and a
                    // repeated key overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    reward = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("reward", "reward", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    propsReward =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("props_reward", "props_reward", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("msg", "msg", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isUpdate =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isUpdate", "is_update_version", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    page = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("page", "advertis_page", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    showBookNum =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showBookNum", "show_book_num", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Keys not in options are dropped along with their whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when all eight low bits were cleared. Example: a body with just code and desc
        // leaves mask0 at 0xFFFFFFFC, so the reflective branch runs.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            AdRewardModel(code, desc as String, reward, propsReward, msg as String, isUpdate, page as String, showBookNum)
        } else {
            // Fields missing from the JSON take the defaults of the synthetic constructor.
            val localConstructor: Constructor<AdRewardModel> = constructorRef
                ?: AdRewardModel::class.java.getDeclaredConstructor(
                    Int::class.java, String::class.java, Int::class.java, Int::class.java, String::class.java,
                    Boolean::class.java, String::class.java, Int::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // mask0 acts as the Kotlin default-argument bitmask: for each set bit the constructor
            // ignores the placeholder passed here (0, false or null) and uses its own default.
            localConstructor.newInstance(code, desc, reward, propsReward, msg, isUpdate, page, showBookNum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdRewardModel?) {
        if (value_ == null) {
            // Writing null needs a nullSafe wrapper; this adapter itself rejects a null model.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in a fixed order, whichever of them were present when the
        // model was read.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value_.reward)
        writer.name("props_reward")
        intAdapter.toJson(writer, value_.props_reward)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("is_update_version")
        booleanAdapter.toJson(writer, value_.isUpdate)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value_.page)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value_.showBookNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdRewardModel)"
}
