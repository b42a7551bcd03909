/*
 * Converts MotionMenuModel to and from a JSON object with eight snake_case keys, skipping any
 * other key together with its value. fromJson matches each key by its index in options, reads it
 * through the shared String or Int adapter, and clears that index's bit in a mask. If every key
 * arrived, the model is built directly. Otherwise a reflectively found defaults constructor,
 * cached in constructorRef, receives the mask so that absent fields take defaults. toJson writes
 * all eight keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MotionMenuModelJsonAdapter(moshi: Moshi) : JsonAdapter<MotionMenuModel>() {
    /**
     * The index of each name is what selectName returns and what the when branches match, and
     * index i owns mask bit 1 shl i, so show_color at index 7 owns 0x0080. A new key must keep
     * these three, the full-mask constant and the constructor lookup in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deep_link", "icon", "id", "title", "position", "show_type", "show_value",
        "show_color"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "deepLink"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * Filled on the first use of the reflective path. Volatile makes the stored reference visible
     * to other threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MotionMenuModel>? = null

    override fun fromJson(reader: JsonReader): MotionMenuModel {
        var deepLink: String? = null
        var icon: String? = null
        // Starts at 0 rather than null because the defaults constructor takes a primitive int,
        // which reflection cannot fill from null. When the key is absent, the set mask bit makes
        // the constructor ignore this 0.
        var id: Int? = 0
        var title: String? = null
        var position: String? = null
        var showType: Int? = 0
        var showValue: String? = null
        var showColor: String? = null
        // All bits start set, and each key read clears its bit, so a bit still set after the loop
        // marks a missing key. A repeated key overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                    // The check throws on an explicit JSON null, so only a missing key, never a
                    // null value, can fall back to a default.
                    if (deepLink == null) {
                        throw Util.unexpectedNull("deepLink", "deep_link", reader)
                    }
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }

                2 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                4 -> {
                    position = stringAdapter.fromJson(reader)
                    mask = mask and 0x0010.inv()
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }

                5 -> {
                    showType = intAdapter.fromJson(reader)
                    mask = mask and 0x0020.inv()
                    if (showType == null) {
                        throw Util.unexpectedNull("showType", "show_type", reader)
                    }
                }

                6 -> {
                    showValue = stringAdapter.fromJson(reader)
                    mask = mask and 0x0040.inv()
                    if (showValue == null) {
                        throw Util.unexpectedNull("showValue", "show_value", reader)
                    }
                }

                7 -> {
                    showColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x0080.inv()
                    if (showColor == null) {
                        throw Util.unexpectedNull("showColor", "show_color", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has its low eight bits clear, meaning all eight keys arrived. JSON lacking
        // only show_color leaves 0xffffff80 and takes the reflective branch.
        return if (mask == 0xffffff00.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            MotionMenuModel(
                deepLink = deepLink!!,
                icon = icon!!,
                id = id!!,
                title = title!!,
                position = position!!,
                showType = showType!!,
                showValue = showValue!!,
                showColor = showColor!!
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MotionMenuModel> = this.constructorRef
                ?: MotionMenuModel::class.java.getDeclaredConstructor(
                    String:: class . java,
                    String:: class . java,
                    Int::class.javaPrimitiveType,
                    String:: class . java,
                    String:: class . java,
                    Int::class.javaPrimitiveType,
                    String:: class . java,
                    String:: class . java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it; it }
            // The arguments follow the lookup's parameter order: the eight values, then the mask
            // naming which of them to replace with defaults, then null for the marker.
            localConstructor.newInstance(
                deepLink,
                icon,
                id,
                title,
                position,
                showType,
                showValue,
                showColor,
                mask,
                null
            )
        }
    }

    /**
     * Null is rejected rather than written as JSON null. Every property is always written.
     */
    override fun toJson(writer: JsonWriter, value_: MotionMenuModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("show_type")
        intAdapter.toJson(writer, value_.showType)
        writer.name("show_value")
        stringAdapter.toJson(writer, value_.showValue)
        writer.name("show_color")
        stringAdapter.toJson(writer, value_.showColor)
        writer.endObject()
    }

    /**
     * 37 is the exact length: a 21-character prefix, the 15-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MotionMenuModel").append(')')
    }
}
