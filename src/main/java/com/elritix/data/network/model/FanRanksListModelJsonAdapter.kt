/*
 * Reads and writes FanRanksListModel as a JSON object with the keys list, reward_num and
 * fuzzy_reward_num. fromJson clears one mask bit per key it finds and calls the constructor
 * directly when all three arrived. Otherwise it passes the mask to the reflected default-argument
 * constructor, so missing keys take the model's defaults: an empty list, 0 and an empty string.
 * toJson writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class FanRanksListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FanRanksListModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "reward_num", "fuzzy_reward_num")

    /**
     * Types.newParameterizedType builds List<BookRewardModel>, so Moshi returns a list adapter
     * that hands each element to its adapter for BookRewardModel.
     */
    private val listOfBookRewardModelAdapter: JsonAdapter<List<BookRewardModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BookRewardModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rewardNum")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fuzzyRewardNum")

    @Volatile
    private var constructorRef: Constructor<FanRanksListModel>? = null

    override fun fromJson(reader: JsonReader): FanRanksListModel {
        var list: List<BookRewardModel>? = null
        var rewardNum = 0
        var fuzzyRewardNum: String? = null
        // -1 has every bit set; list, reward_num and fuzzy_reward_num clear bits 0, 1 and 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    list = listOfBookRewardModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("list", "list", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 0))
                }

                1 -> {
                    rewardNum = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rewardNum", "reward_num", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 1))
                }

                2 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 2))
                }
            }
        }
        reader.endObject()
        // -8 is 0xfffffff8, which is -1 with bits 0 to 2 cleared, so only a complete object takes
        // this path and both !! are safe from null. An object missing only reward_num leaves -6.
        return if (mask == -8) {
            FanRanksListModel(list!!, rewardNum, fuzzyRewardNum!!)
        } else {
            // Mirrors the three properties, then the Int mask and the marker class; it is looked
            // up once and cached in constructorRef.
            val localConstructor: Constructor<FanRanksListModel> =
                this.constructorRef ?: FanRanksListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.markerClass
                ).also { this.constructorRef = it }
            // list or fuzzyRewardNum may still be null here, but their set bits make the
            // constructor use the defaults instead.
            localConstructor.newInstance(list, rewardNum, fuzzyRewardNum, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FanRanksListModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfBookRewardModelAdapter.toJson(writer, value.list)
        writer.name("reward_num")
        intAdapter.toJson(writer, value.rewardNum); writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value.fuzzyRewardNum)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(FanRanksListModel)"
}
