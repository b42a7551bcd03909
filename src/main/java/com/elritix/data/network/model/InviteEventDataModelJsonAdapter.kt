/*
 * Maps InviteEventDataModel to and from a JSON object keyed event_id, event_name, event_desc and
 * event_img. During fromJson each recognized key is decoded, stored in a local and recorded by
 * clearing one mask bit; unrecognized keys are skipped. If every key arrived, the public
 * constructor is used. Otherwise the mask goes to the reflectively found defaults constructor, so
 * omitted values take the model's 0 or empty-string defaults. toJson writes the four keys back in
 * the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [InviteEventDataModel].
 */
class InviteEventDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteEventDataModel>() {

    /**
     * A key's position in this list is the value selectName returns, and it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "event_name",
        "event_desc",
        "event_img"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "eventId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventName"
    )

    /**
     * Null until the first partial object is parsed; after that, each partial parse reuses this
     * constructor without another reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InviteEventDataModel>? = null

    override fun fromJson(reader: JsonReader): InviteEventDataModel {
        var eventId: Int = 0
        var eventName: String? = null
        var eventDesc: String? = null
        var eventImg: String? = null
        // Bit 0 is eventId, bit 1 eventName, bit 2 eventDesc and bit 3 eventImg; a cleared bit
        // means that key was read.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventId",
                        "event_id",
                        reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An event_name that is present but null is an error; it does not fall back to
                    // the empty-string default.
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventName",
                        "event_name",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    eventDesc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventDesc",
                        "event_desc",
                        reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    eventImg = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventImg",
                        "event_img",
                        reader
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"event_id":7,"event_img":"p"} gives mask 0xfffffff6. Bits 1 and 2 remain set,
        // so eventName and eventDesc become empty strings.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InviteEventDataModel(
                eventId = eventId,
                eventName = eventName!!,
                eventDesc = eventDesc!!,
                eventImg = eventImg!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InviteEventDataModel> = constructorRef
                ?: InviteEventDataModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // eventName and eventDesc may be passed as null here; the defaults constructor
            // replaces them because their bits are set.
            localConstructor.newInstance(
                eventId,
                eventName,
                eventDesc,
                eventImg,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InviteEventDataModel?) {
        // A null model is refused; only nullSafe() wrapping turns it into JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("event_img")
        stringAdapter.toJson(writer, value.eventImg)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(InviteEventDataModel)") }
}
