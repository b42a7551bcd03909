/*
 * Reads and writes WalletDetailsModel as a JSON object with eight keys. fromJson reads each known
 * key through an Int, String or Long delegate and clears that key's bit in a mask. After the
 * object closes, a fully cleared low byte selects the primary constructor; anything else uses the
 * cached defaults constructor, so absent keys get the class defaults. toJson writes all eight keys
 * in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<WalletDetailsModel>() {
    @Volatile
    private var constructorRef: Constructor<WalletDetailsModel>? = null

    /**
     * The index of each name is both the when branch in fromJson and the bit it clears. For
     * example, client_time is index 6 and clears 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user_id", "target_id", "gold_num", "cash_num", "timeline", "client_time", "title"
    )

    /**
     * Looked up with Int::class.java, the boxed Integer class, and shared by id, user_id,
     * target_id and timeline.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "goldNum")

    /**
     * Only client_time goes through this Long delegate, so it can hold values wider than the Int
     * fields.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "clientTime")

    override fun fromJson(reader: JsonReader): WalletDetailsModel {
        // These 0, 0L and null seeds never reach the result for a missing key, because that key's
        // bit stays set and the constructor uses the class default instead.
        var id: Int? = 0
        var userId: Int? = 0
        var targetId: Int? = 0
        var goldNum: String? = null
        var cashNum: String? = null
        var timeline: Int? = 0
        var clientTime: Long? = 0L
        var title: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for any present key throws naming both the property and the key,
                // rather than falling back to the default.
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    targetId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetId", "target_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    goldNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goldNum", "gold_num", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    cashNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cashNum", "cash_num", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    timeline = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeline", "timeline", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    clientTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientTime", "client_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all eight keys clears the low eight bits of -1, giving 0xffffff00. A record
        // without client_time leaves bit 0x40 set, giving 0xffffff40, so the defaults path runs
        // and clientTime becomes 0.
        if (mask0 == 0xffffff00.toInt()) {
            // All properties were present, so the primary constructor can be used directly.
            return WalletDetailsModel(
                id = id as Int,
                userId = userId as Int,
                targetId = targetId as Int,
                goldNum = goldNum as String,
                cashNum = cashNum as String,
                timeline = timeline as Int,
                clientTime = clientTime as Long,
                title = title as String
            )
        } else {
            // Some properties are missing; use the synthetic defaults constructor.
            val localConstructor: Constructor<WalletDetailsModel> =
                this.constructorRef ?: WalletDetailsModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The order must match the getDeclaredConstructor list: the eight values, then mask0,
            // then null for the marker parameter. Reflection unboxes the Int and Long arguments
            // into the primitive parameters.
            return localConstructor.newInstance(
                id,
                userId,
                targetId,
                goldNum,
                cashNum,
                timeline,
                clientTime,
                title,
                mask0,
                null
            )
        }
    }

    /**
     * A null model is rejected; nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: WalletDetailsModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written even when its value is a default, so an empty goldNum appears as ""
        // rather than being omitted.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("target_id")
        intAdapter.toJson(writer, value_.targetId)
        writer.name("gold_num")
        stringAdapter.toJson(writer, value_.goldNum)
        writer.name("cash_num")
        stringAdapter.toJson(writer, value_.cashNum)
        writer.name("timeline")
        intAdapter.toJson(writer, value_.timeline)
        writer.name("client_time")
        longAdapter.toJson(writer, value_.clientTime)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 40 is the exact length of "GeneratedJsonAdapter(WalletDetailsModel)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WalletDetailsModel").append(')')
    }
}
