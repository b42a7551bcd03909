/*
 * Reads and writes RankTitleModel as a JSON object keyed rank_id, rank_name and deep_link.
 * fromJson matches keys through the options table, decodes Int or String values, and clears one
 * mask bit for each key read; a JSON null for any of the three throws. If all three keys appeared
 * it builds the object directly. Otherwise it calls the cached default-argument constructor
 * through reflection, so missing properties take the class defaults of 0 or an empty string.
 * toJson writes all three keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankTitleModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankTitleModel>() {

    /**
     * Each key's index in this list is both its when branch and its bit position: rank_id is bit
     * 0, rank_name bit 1 and deep_link bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rank_id",
        "rank_name",
        "deep_link"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "rankId"
    )

    /**
     * Shared by rankName and deepLink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rankName"
    )

    @Volatile
    private var constructorRef: Constructor<RankTitleModel>? = null

    override fun fromJson(reader: JsonReader): RankTitleModel {
        // rankId starts at 0 and the strings at null. These placeholders only reach the reflective
        // constructor, which swaps them for defaults wherever the bit is still set.
        var rankId: Int? = 0
        var rankName: String? = null
        var deepLink: String? = null
        reader.beginObject()
        // A cleared bit marks a property read from JSON; the others get their defaults.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rankId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rankId",
                        "rank_id",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    rankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rankName",
                        "rank_name",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deepLink",
                        "deep_link",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared. If only rank_id and deep_link are
        // read, the mask is -1 and ~1 and ~4 = 0xfffffffa, so the reflective branch runs and
        // rankName becomes an empty string.
        return if (mask == 0xfffffff8.toInt()) {
            RankTitleModel(
                rankId = rankId!!,
                rankName = rankName!!,
                deepLink = deepLink!!
            )
        } else {
            // The lookup expects (Int, String, String, Int mask, DefaultConstructorMarker). It
            // must mirror RankTitleModel's constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<RankTitleModel> = this.constructorRef ?: RankTitleModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask selects which positions are replaced by defaults, and the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                rankId,
                rankName,
                deepLink,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written, including 0 and empty strings, so values equal to their defaults
     * are still present in the output.
     */
    override fun toJson(writer: JsonWriter, value: RankTitleModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank_id")
        intAdapter.toJson(writer, value.rankId)
        writer.name("rank_name")
        stringAdapter.toJson(writer, value.rankName)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RankTitleModel").append(')')
    }
}
