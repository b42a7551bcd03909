/*
 * Converts between JSON objects and DiscountRankModel using Moshi, in the same way as the product
 * adapter. fromJson matches keys to indexes of options, skips unknown keys and throws on JSON
 * null. It clears one mask bit per property read before choosing a constructor, and toJson writes
 * all six keys. The four Int properties go through intAdapter and the two String ones through
 * stringAdapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DiscountRankModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountRankModel>() {

    /**
     * The order of this list fixes both the when branches and each property's mask bit:
     * reduction_coin is bit 0 and user_nick is bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reduction_coin",
        "reduction_chapter", "date", "user_id", "site_id", "user_nick")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "reductionCoin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "date")

    /**
     * Holds the default-argument constructor once reflection has found it, so later partial
     * payloads skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DiscountRankModel>? = null

    override fun fromJson(reader: JsonReader): DiscountRankModel {
        // The Int locals start at 0, but on the partial path a value is used only if its mask bit
        // was cleared.
        var reductionCoin: Int? = 0
        var reductionChapter: Int? = 0
        var date: String? = null
        var userId: Int? = 0
        var siteId: Int? = 0
        var userNick: String? = null
        // Each set bit marks a parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed, because skipping only the name would leave the reader
                    // on the value when the loop expects the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing key keeps its default, but an explicit JSON null here throws
                    // rather than becoming 0.
                    reductionCoin = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("reductionCoin", "reduction_coin", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    reductionChapter = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("reductionChapter", "reduction_chapter",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    date = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("date",
                        "date", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId",
                        "user_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    siteId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("siteId",
                        "site_id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "userNick", "user_nick", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all six keys clears bits 0 to 5, leaving 0xffffffc0. Any other mask means at
        // least one key was absent, since repeated keys never set a bit back.
        return if (mask0 == 0xffffffc0.toInt()) {
            DiscountRankModel(
                reductionCoin!!,
                reductionChapter!!,
                date!!,
                userId!!,
                siteId!!,
                userNick!!
            )
        } else {
            // Looks up the constructor that takes the six properties plus an Int mask and a
            // DefaultConstructorMarker. Example: a payload with only date and user_nick clears
            // bits 2 and 5, giving 0xffffffdb, so the four Int properties take their default of 0.
            val constructor = constructorRef ?: DiscountRankModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            constructor.newInstance(
                reductionCoin,
                reductionChapter,
                date,
                userId,
                siteId,
                userNick,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountRankModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reduction_coin")
        // Integer.valueOf boxes each Int for the JsonAdapter<Int> call. Defaults are written too,
        // so all six keys always appear in the output.
        intAdapter.toJson(writer, Integer.valueOf(value.reductionCoin))
        writer.name("reduction_chapter")
        intAdapter.toJson(writer, Integer.valueOf(value.reductionChapter))
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("user_id")
        intAdapter.toJson(writer, Integer.valueOf(value.userId))
        writer.name("site_id")
        intAdapter.toJson(writer, Integer.valueOf(value.siteId))
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(DiscountRankModel): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DiscountRankModel").append(')')
    }
}
