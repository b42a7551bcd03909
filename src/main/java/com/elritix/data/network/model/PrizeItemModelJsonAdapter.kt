/*
 * Reads and writes PrizeItemModel as a JSON object with the keys icon, number, type and valid_day,
 * sharing one String adapter and one Int adapter across fields. Decoding tracks the optional
 * properties it sees in a bitmask. It uses the direct constructor when all three optional keys
 * were seen, and otherwise a cached synthetic constructor that applies the class defaults. type is
 * checked as required on both paths, and encoding always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import reflect.impl.JsonUtil

class PrizeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "number", "type", "valid_day")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "number")
    @Volatile
    private var constructorRef: Constructor<PrizeItemModel>? = null

    override fun fromJson(reader: JsonReader): PrizeItemModel {
        reader.beginObject()
        // These start at 0 so the non-null assertions on the direct path cannot fail. When a key
        // is absent, its set mask bit makes the synthetic constructor use the declared default
        // instead of this placeholder.
        var number: Int? = 0
        var validDay: Int? = number
        // Bits cleared are icon 1, number 2 and valid_day 8. Bit 4 is never cleared because type
        // has no default, so a full read yields -1 & ~11 = -12.
        var mask0 = -1
        var icon: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "icon",
                        "icon",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    number = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "number",
                        "number",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                // This branch touches no mask bit: type is required, and its presence is checked
                // after the loop instead.
                2 -> type = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                    "type",
                    "type",
                    reader
                )

                3 -> {
                    validDay = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "validDay",
                        "valid_day",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON; the synthetic constructor fills in their defaults.
        return if (mask0 == -12) {
            // Reached only when icon, number and valid_day were all read; a missing type still
            // throws here.
            PrizeItemModel(
                icon = icon as String,
                number = number!!,
                type = type ?: throw JsonUtil.unexpectedNullException(
                    "type",
                    "type",
                    reader
                ),
                validDay = validDay!!
            )
        } else {
            // Example: {"type":"coin","number":3} gives mask0 = -1 & ~2 = -3. The constructor then
            // replaces icon (null) and validDay (placeholder 0) with PrizeItemModel's declared
            // defaults.
            val localConstructor: Constructor<PrizeItemModel> = constructorRef ?: PrizeItemModel::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // The type check is repeated on this path because a mask bit cannot stand in for a
            // required value.
            localConstructor.newInstance(
                icon,
                number,
                type ?: throw JsonUtil.unexpectedNullException(
                    "type",
                    "type",
                    reader
                ),
                validDay,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrizeItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order, whether or not their values equal the
        // defaults.
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("valid_day")
        intAdapter.toJson(writer, value_.validDay)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 matches the length of "GeneratedJsonAdapter(PrizeItemModel)" exactly.
        return StringBuilder(36).apply { append("GeneratedJsonAdapter(").append("PrizeItemModel").append(')') }.toString()
    }
}
