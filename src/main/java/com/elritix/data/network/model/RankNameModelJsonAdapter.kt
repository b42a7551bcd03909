/*
 * Converts RankNameModel to and from a JSON object with the keys "type" and "name". fromJson
 * records each key it reads by clearing one bit in a mask and rejects a JSON null for either key.
 * With both keys present it calls the constructor directly. Otherwise it uses reflection to call
 * the default-argument constructor, caches it in constructorRef, and lets it supply the
 * empty-string default for whichever key is missing. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankNameModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankNameModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

    /**
     * A single String adapter decodes and encodes both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<RankNameModel>? = null

    override fun fromJson(reader: JsonReader): RankNameModel {
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        // A cleared bit marks a property read from JSON; the others get their defaults.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read. An object
        // holding only type leaves the mask at 0xfffffffe, so the reflective branch runs and name
        // takes its default.
        return if (mask == 0xfffffffc.toInt()) {
            RankNameModel(
                type = type!!,
                name = name!!
            )
        } else {
            // The constructor searched for takes two Strings, the Int mask and a
            // DefaultConstructorMarker. It must match RankNameModel's parameters, or the lookup
            // throws NoSuchMethodException.
            val localConstructor: Constructor<RankNameModel> = this.constructorRef ?: RankNameModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // A null passed here for a key that was not read is replaced by that property's
            // default, because its bit is still set.
            localConstructor.newInstance(
                type,
                name,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RankNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RankNameModel").append(')')
    }
}
