/*
 * Converts NewMessageModel to and from JSON with Moshi. fromJson reads the object key by key
 * through the options table, records each present key by clearing a bit in a mask, and then picks
 * a constructor: the plain one when all ten keys were present, otherwise Kotlin's defaults
 * constructor, looked up by reflection and cached in constructorRef. toJson writes all ten keys in
 * the same order as the options table.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewMessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewMessageModel>() {
    @Volatile
    private var constructorRef: Constructor<NewMessageModel>? = null

    /**
     * Position in this list is the index selectName returns, so it must stay aligned with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "content",
        "status_code",
        "platform",
        "add_time",
        "type",
        "status",
        "event_id",
        "group_id"
    )

    /**
     * One adapter serves id, platform, type and status; the name argument is the first property
     * that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by title, content, statusCode, eventId and groupId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Used only for addTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "addTime"
    )

    override fun fromJson(reader: JsonReader): NewMessageModel {
        // Number slots start at zero and string slots at null; a slot whose key never appears is
        // ignored by the defaults constructor because its mask bit stays set.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        var statusCode: String? = null
        var platform: Int? = 0
        var addTime: Long? = 0L
        var type: Int? = 0
        var status: Int? = 0
        var eventId: String? = null
        var groupId: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats overwrites the earlier value, and an explicit JSON null for any
            // known key throws a JsonDataException naming both the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    platform = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    addTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTime", "add_time", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields don't
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All ten properties were present: no defaults are needed
        if (mask == -1024) {
            return NewMessageModel(
                id = id as Int,
                title = title as String,
                content = content as String,
                statusCode = statusCode as String,
                platform = platform as Int,
                addTime = addTime as Long,
                type = type as Int,
                status = status as Int,
                eventId = eventId as String,
                groupId = groupId as String
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values
            val localConstructor: Constructor<NewMessageModel> = this.constructorRef
                ?: NewMessageModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: with only id and title present the mask is -1 and not 0x3, which is -4, so
            // the other eight properties get their declared defaults; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id,
                title,
                content,
                statusCode,
                platform,
                addTime,
                type,
                status,
                eventId,
                groupId,
                mask,
                null
            )
        }
    }

    /**
     * A null model is rejected here; nullable writes have to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NewMessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones still at their defaults, so the output always
        // carries all ten keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("platform")
        intAdapter.toJson(writer, value.platform)
        writer.name("add_time")
        longAdapter.toJson(writer, value.addTime)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NewMessageModel)"
}
