/*
 * Converts ExchangeCashLogDetailModel to and from a JSON object through Moshi, tying snake_case
 * keys such as user_id and complete_time to the model's properties. fromJson reads the object
 * once, sends each known key through one of three shared value adapters (Int, Long, String) and
 * clears that key's bit in a mask. Once the object ends, the mask chooses the path: a direct
 * constructor call when all ten keys arrived, or else the default-argument constructor, found by
 * reflection and cached. toJson writes all ten keys in a fixed order.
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

class ExchangeCashLogDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeCashLogDetailModel>() {

    /**
     * selectName returns an index into this table, and that index picks both the when branch and
     * the mask bit. Reordering these keys means renumbering the branches and the shifts together.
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
     * One Int adapter is shared by all seven Int properties, not only id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "completeTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusText")

    /**
     * Stays null until an object arrives with a key missing, then keeps the reflected constructor
     * so the lookup is not repeated. It is volatile so a stored value is visible to other threads;
     * two threads racing may both look it up and store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogDetailModel>? = null

    /**
     * Primitives start at zero and strings at null only as placeholders. A value is used only when
     * its key was read; otherwise the constructor's default replaces it.
     */
    override fun fromJson(reader: JsonReader): ExchangeCashLogDetailModel {
        var logId = 0
        var userId = 0
        var channel = 0
        var cash = 0
        var timeline = 0
        var completeTime = 0L
        var status = 0
        var statusText: String? = null
        var typeText: String? = null
        var channelText: String? = null
        // All 32 bits start set. Each key read clears its own bit, 0 to 9, so a bit still set
        // marks a property left to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested or not, so
                    // extra server fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a known key throws, passing both the property name and the
                    // key. Only an absent key leads to a default.
                    logId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "id", "id", reader
                    )
                    // 0xffffffff.toInt() xor (1 shl n) has every bit except n set, so the and
                    // clears bit n; here -1 becomes -2. A repeated key clears the same bit again,
                    // and the last value wins.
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
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, which means every key was read. An object
        // lacking only channel_text leaves bit 9 set (0xfffffe00) and takes the reflective branch.
        return if (mask == 0xfffffc00.toInt()) {
            // Each string's bit is cleared only after its null check passed, so these !! cannot
            // throw on this path.
            ExchangeCashLogDetailModel(
                logId = logId,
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
            // The types must match Kotlin's default-argument constructor exactly: the ten
            // properties in declaration order, then the Int mask and the marker class. If the
            // model's constructor changes, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ExchangeCashLogDetailModel> =
                this.constructorRef ?: ExchangeCashLogDetailModel::class.java.getDeclaredConstructor(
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
            // For each bit still set in mask, Kotlin uses the parameter's default and ignores the
            // placeholder passed here. The trailing null fills the marker slot.
            localConstructor.newInstance(
                logId,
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
        value: ExchangeCashLogDetailModel?
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // Each line writes a value and then names the next key, so keys come out in the order of
        // options.
        intAdapter.toJson(writer, value.logId); writer.name("user_id")
        intAdapter.toJson(writer, value.userId); writer.name("channel")
        intAdapter.toJson(writer, value.channel); writer.name("cash")
        intAdapter.toJson(writer, value.cash); writer.name("timeline")
        intAdapter.toJson(writer, value.timeline); writer.name("complete_time")
        // The next line writes status without a name call of its own. This helper is therefore
        // relied on to write the complete_time value followed by the status name.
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
        "GeneratedJsonAdapter(ExchangeCashLogDetailModel)"
}
