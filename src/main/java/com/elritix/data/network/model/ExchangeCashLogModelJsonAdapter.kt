/*
 * Maps JSON objects to ExchangeCashLogModel and back through Moshi, using the ten snake_case keys
 * the model declares with @Json. Reading records which keys were seen in a bitmask. A complete
 * object goes straight to the constructor. A partial one goes through Kotlin's default-argument
 * constructor, found once by reflection and cached, so absent keys become the model's 0 or ""
 * defaults. Writing emits every property in the order of the options table, using shared Int, Long
 * and String adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import helpers.CommonHelpers
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.writeNamedValue

class ExchangeCashLogModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeCashLogModel>() {

    /**
     * Positions here are the indices fromJson branches on and the bit numbers those branches
     * clear, so this list, the branches and the shifts must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "user_id",
            "channel",
            "cash",
            "timeline",
            "complete_time",
            "status",
            "status_text",
            "type_text",
            "channel_text"
        )

    /**
     * This adapter also handles user_id, channel, cash, timeline and status; only the id name is
     * passed in.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "completeTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusText")

    /**
     * Null until the first object with a missing key, then holds the reflected constructor so
     * reflection runs once. Concurrent first calls may each look it up and store an equal
     * constructor; volatile makes the stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogModel>? = null

    override fun fromJson(reader: JsonReader): ExchangeCashLogModel {
        var id = 0
        var userId = 0
        var channel = 0
        var cash = 0
        var timeline = 0
        var completeTime = 0L
        var status = 0
        var statusText: String? = null
        var typeText: String? = null
        var channelText: String? = null
        // Bit n set means property n has not been read yet; all ten bits start set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipValue also discards nested objects or arrays, so unknown keys of any
                    // shape are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws here even though the property has a default; only a
                    // missing key yields the default.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "id", "id", reader
                    )
                    // Clears bit 0, so -1 becomes -2. Each later branch clears its own bit the
                    // same way, and a repeated key leaves the mask unchanged.
                    mask = mask and (0xffffffff.toInt() xor (1 shl 0))
                }

                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "userId", "user_id", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 1))
                }

                2 -> {
                    channel = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "channel", "channel", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 2))
                }

                3 -> {
                    cash = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "cash", "cash", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 3))
                }

                4 -> {
                    timeline = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "timeline", "timeline", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 4))
                }

                5 -> {
                    completeTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "completeTime", "complete_time", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 5))
                }

                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "status", "status", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 6))
                }

                7 -> {
                    statusText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "statusText", "status_text", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 7))
                }

                8 -> {
                    typeText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "typeText", "type_text", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 8))
                }

                9 -> {
                    channelText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "channelText", "channel_text", reader
                    )
                    mask = mask and (0xffffffff.toInt() xor (1 shl 9))
                }
            }
        }
        reader.endObject()
        // With all ten keys present only bits 10 to 31 remain set, which is 0xfffffc00. An object
        // holding just id leaves 0xfffffffe and gets defaults for the other nine.
        return if (mask == 0xfffffc00.toInt()) {
            // Direct call with no reflection; the strings are non-null because their branches
            // threw on null.
            ExchangeCashLogModel(
                id = id,
                userId = userId,
                channel = channel,
                cash = cash,
                timeline = timeline,
                completeTime = completeTime,
                status = status,
                statusText = statusText!!,
                typeText = typeText!!,
                channelText = channelText!!
            )
        } else {
            // The ten property types in order, then Int for the mask and the marker class. If the
            // model's constructor changes this list must follow, or the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<ExchangeCashLogModel> =
                this.constructorRef ?: ExchangeCashLogModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.markerClass
                ).also { this.constructorRef = it }
            // Kotlin's generated constructor puts 0 or "" into each property whose bit is still
            // set and ignores the placeholder passed; null fills the marker slot.
            localConstructor.newInstance(
                id,
                userId,
                channel,
                cash,
                timeline,
                completeTime,
                status,
                statusText,
                typeText,
                channelText,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExchangeCashLogModel?
    ) {
        // A null model is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id); writer.name("user_id")
        intAdapter.toJson(writer, value.userId); writer.name("channel")
        intAdapter.toJson(writer, value.channel); writer.name("cash")
        intAdapter.toJson(writer, value.cash); writer.name("timeline")
        intAdapter.toJson(writer, value.timeline); writer.name("complete_time")
        // No writer.name("status") follows, so writing status on the next line depends on this
        // helper emitting complete_time and then the status name.
        CommonHelpers.writeNamedLong(value.completeTime, longAdapter, writer, "status")
        intAdapter.toJson(writer, value.status); writer.name("status_text")
        stringAdapter.toJson(writer, value.statusText)
        writer.name("type_text")
        stringAdapter.toJson(writer, value.typeText)
        writer.name("channel_text")
        stringAdapter.toJson(writer, value.channelText)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ExchangeCashLogModel)"
}
