/*
 * Reads MessageModel from JSON keys code, desc, message and reward_value, sharing one Int adapter
 * for the two numbers and one String adapter for the two texts. fromJson records each key it reads
 * by clearing its bit (1, 2, 4 or 8) in a mask, skips unknown keys and throws on a JSON null. If
 * every bit is cleared it calls the public constructor. Otherwise it finds Kotlin's defaults
 * constructor by reflection, caches it and passes it the mask. toJson starts an object and writes
 * the four fields in the same order.
 */
package com.elritix.common.network.model

import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.readNextInt
import app.framework.common.ui.reader_group.requireIntValue
import app.framework.common.ui.reader_group.writeIntValue
import app.framework.common.ui.reader_group.writeNamedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

internal class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "desc", "message", "reward_value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MessageModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MessageModel {
        // Reading all four keys clears bits 1, 2, 4 and 8 from -1, which leaves -16.
        var localMask = -1
        var localCode = readNextInt(reader, "reader", 0)
        var localDesc: String? = null
        var localMessage: String? = null
        // This is only a starting value: unless reward_value is read, bit 8 stays set and the
        // constructor's default of 0 replaces it.
        var localRewardValue = localCode

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localCode = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    localMask = localMask and 0x00000001.inv()
                }
                1 -> {
                    localDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    localMask = localMask and 0x00000002.inv()
                }
                2 -> {
                    localMessage = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                    localMask = localMask and 0x00000004.inv()
                }
                3 -> {
                    localRewardValue = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rewardValue", "reward_value", reader)
                    // The error names both the property rewardValue and the JSON key reward_value,
                    // because the two names differ.
                    localMask = localMask and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (localMask == -16) {
            return MessageModel(
                requireIntValue(
                    localCode,
                    localDesc,
                    "null cannot be cast to non-null type kotlin.String",
                    localMessage,
                    "null cannot be cast to non-null type kotlin.String"
                ),
                localDesc as String,
                localMessage as String,
                localRewardValue!!
            )
        } else {
            // Example: {"code":0,"message":"ok"} leaves the mask at -1 & ~1 & ~4 = -6; bits 2 and
            // 8 stay set, so desc and rewardValue take their declared defaults.
            val localConstructor = constructorRef
                ?: MessageModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments follow the looked-up signature: the four values, then the mask, then null
            // for the marker parameter.
            return localConstructor.newInstance(
                localCode,
                localDesc,
                localMessage,
                localRewardValue,
                localMask,
                null
            ) as MessageModel
        }
    }

    /**
     * Null values are refused; wrapping the adapter with nullSafe() lets a null be written as JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: MessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        writeNamedValue(value.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("reward_value")
        writeIntValue(value.rewardValue, intAdapter, writer)
    }

    override fun toString(): String =
        buildCheckedString(34, "GeneratedJsonAdapter(MessageModel)", "toString(...)")
}
