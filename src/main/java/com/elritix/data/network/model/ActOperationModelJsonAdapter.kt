/*
 * Converts ActOperationModel to and from JSON with Moshi, mapping sixteen snake_case keys onto the
 * model's properties. fromJson reads keys in any order and matches each against options by index.
 * It decodes each value with one of five shared adapters and records the keys it has seen in a
 * bitmask. When every key was seen it calls the plain constructor; otherwise it passes the bitmask
 * to Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all sixteen keys back in a fixed order using the same adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActOperationModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationModel>() {

    @Volatile
    private var constructorRef: Constructor<ActOperationModel>? = null

    /**
     * selectName returns a key's position in this list, so index 0 is id and 15 is event_id. The
     * when branches in fromJson, and their mask bits (bit n for index n), depend on this order,
     * and a key matches only if spelled exactly as here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "desc",
        "url",
        "group_id",
        "start_time",
        "end_time",
        "update_time",
        "pop_position",
        "pop_type",
        "pop_relation_id",
        "image",
        "cancel_rect",
        "confirm_rect",
        "type",
        "event_id")

    /**
     * One adapter per value type is shared by every property of that type, so intAdapter decodes
     * id, group_id, pop_position, pop_type, pop_relation_id and type alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startTime")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "updateTime")

    /**
     * Float is requested as its boxed object type because List elements must be objects; this one
     * adapter decodes both cancel_rect and confirm_rect.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
        emptySet(), "cancelRect")

    override fun fromJson(reader: JsonReader): ActOperationModel {
        // These starting values are placeholders: a primitive's 0 reaches the constructor only
        // when its key was absent, and then the mask makes the constructor use the model's default
        // instead.
        var id: Int = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var groupId: Int = 0
        var startTime: Long = 0L
        var endTime: Long = 0L
        var updateTime: Float = 0.0f
        var popPosition: Int = 0
        var popType: Int = 0
        var popRelationId: Int = 0
        var image: String? = null
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        var type: Int = 0
        var eventId: String? = null
        // Each bit cleared marks a field that was present in the JSON
        var mask0 = -1
        // mask0 starts at -1 with all 32 bits set, and only the low 16 are ever cleared. For
        // example, a body holding only id and title clears bits 0 and 1, leaving mask0 at
        // 0xFFFFFFFC.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value and clears the same bit again. A JSON null for any
            // known key throws through Util.unexpectedNull, which names both the property and the
            // JSON key, rather than falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    groupId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                            "group_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    updateTime = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    popPosition =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition",
                            "pop_position", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    popType =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popType",
                            "pop_type", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    popRelationId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popRelationId",
                            "pop_relation_id", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cancelRect", "cancel_rect",
                            reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("confirmRect", "confirm_rect",
                            reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    type =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All sixteen fields present: call the primary constructor directly
        if (mask0 == 0xffff0000.toInt()) {
            // The casts to String and List hold here because every key was read and each read
            // rejected null.
            return ActOperationModel(id = id,
                title = title as String,
                desc = desc as String,
                url = url as String,
                groupId = groupId,
                startTime = startTime,
                endTime = endTime,
                updateTime = updateTime,
                popPosition = popPosition,
                popType = popType,
                popRelationId = popRelationId,
                image = image as String,
                cancelRect = cancelRect as List<Float>,
                confirmRect = confirmRect as List<Float>,
                type = type,
                eventId = eventId as String)
        } else {
            // Missing fields fall back to the model's defaults through the synthetic constructor
            val localConstructor: Constructor<ActOperationModel> = this.constructorRef
                ?: ActOperationModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the sixteen values in constructor order, then mask0, whose set low
            // bits make the constructor use defaults for those parameters, then null for the
            // marker parameter. For example, if only event_id is missing, bit 15 stays set, so
            // eventId takes the model's default while the other fifteen properties use the parsed
            // values.
            return localConstructor.newInstance(id,
                title,
                desc,
                url,
                groupId,
                startTime,
                endTime,
                updateTime,
                popPosition,
                popType,
                popRelationId,
                image,
                cancelRect,
                confirmRect,
                type,
                eventId,
                mask0,
                null)
        }
    }

    /**
     * Writing a null model throws; a caller that needs JSON null wraps the adapter with
     * nullSafe(). Every property is written, defaults included, in the same key order as options,
     * so the output carries all sixteen keys.
     */
    override fun toJson(writer: JsonWriter, value: ActOperationModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("update_time")
        floatAdapter.toJson(writer, value.updateTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("pop_type")
        intAdapter.toJson(writer, value.popType)
        writer.name("pop_relation_id")
        intAdapter.toJson(writer, value.popRelationId)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }

    /**
     * Labels the adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ActOperationModel)"
}
