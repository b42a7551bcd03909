/*
 * Reads and writes DialogEventModel as a flat JSON object with nine keys. It holds only two
 * delegate adapters, one for Int and one for String, and each field reuses the one that matches
 * its type. fromJson collects each recognised value into a nullable local, skips unknown keys, and
 * builds the model after the closing brace. Keys may therefore arrive in any order, and a repeated
 * key keeps its last value. toJson always writes all nine keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DialogEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogEventModel>() {
    /**
     * Position in this list is the index that selectName returns, so inserting or reordering a key
     * means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize_id",
        "prize_name",
        "prize_condition",
        "reward_value",
        "valid_day",
        "prize_status",
        "desc",
        "event_id",
        "img")

    /**
     * The prizeId label passed here does not limit this delegate; it also serves rewardValue,
     * validDay, prizeStatus and eventId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "prizeId")

    /**
     * Shared in the same way by prizeName, prizeCondition, desc and img.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "prizeName")

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventModel)"

    override fun fromJson(reader: JsonReader): DialogEventModel {
        var prizeId: Int? = null
        var prizeName: String? = null
        var prizeCondition: String? = null
        var rewardValue: Int? = null
        var validDay: Int? = null
        var prizeStatus: Int? = null
        var desc: String? = null
        var eventId: Int? = null
        var img: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"prize_id":5,"foo":1} sets prizeId to 5, skips foo through the -1
            // branch and leaves every other field at its default.
            when (reader.selectName(options)) {
                // A key present with JSON null throws a JsonDataException that names both the
                // property and the JSON key, while an absent key falls through to the default in
                // the constructor call.
                0 -> prizeId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                1 -> prizeName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeName", "prize_name", reader)
                2 -> prizeCondition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeCondition", "prize_condition", reader)
                3 -> rewardValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewardValue", "reward_value", reader)
                4 -> validDay = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validDay", "valid_day", reader)
                5 -> prizeStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeStatus", "prize_status", reader)
                6 -> desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
                7 -> eventId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                8 -> img = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("img", "img", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // These fallbacks repeat the defaults declared on DialogEventModel; changing one without
        // the other makes absent keys decode differently from a default-constructed model.
        return DialogEventModel(
                prizeId = prizeId ?: 0,
                prizeName = prizeName ?: "",
                prizeCondition = prizeCondition ?: "",
                rewardValue = rewardValue ?: 0,
                validDay = validDay ?: 0,
                prizeStatus = prizeStatus ?: 0,
                desc = desc ?: "",
                eventId = eventId ?: 0,
                img = img ?: "")
    }

    override fun toJson(writer: JsonWriter, value: DialogEventModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value.prizeName)
        writer.name("prize_condition")
        stringAdapter.toJson(writer, value.prizeCondition)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.name("prize_status")
        intAdapter.toJson(writer, value.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
