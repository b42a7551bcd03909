/*
 * Converts FuelLogItemModel to and from a JSON object with Moshi. fromJson reads dateline, premium
 * and status through two shared delegate adapters and tracks in mask0 the keys it saw. It uses the
 * primary constructor only when all three arrived; otherwise it builds the object through the
 * cached defaults-taking constructor. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuelLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelLogItemModel>() {

    /**
     * The index 0, 1 or 2 that selectName returns picks the when branch in fromJson, so this order
     * and those branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateline", "premium", "status")

    /**
     * Serves both date and premium.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    @Volatile
    private var constructorRef: Constructor<FuelLogItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FuelLogItemModel)"

    override fun fromJson(reader: JsonReader): FuelLogItemModel {
        // date and premium start at 0 because the reflective call unboxes them into Int
        // parameters; status may stay null since a set bit replaces it with its default.
        var date: Int? = 0
        var premium: Int? = 0
        var status: String? = null
        // Each read property clears its bit; set bits select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reads the dateline key into date; a JSON null here throws instead of falling
                    // back to 0.
                    date = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "dateline", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 leaves -8, which equals 0x7.inv(). For {"dateline": 5,
        // "extra": 1} the mask is -2, so the else branch builds the object with date 5, premium 0
        // and status "".
        if (mask0 == 0x7.inv()) {
            // Every property was present.
            return FuelLogItemModel(
                date = date as Int,
                premium = premium as Int,
                status = status as String
            )
        } else {
            // The lookup lists the three property types, then the Int mask, then the marker type.
            val localConstructor: Constructor<FuelLogItemModel> = this.constructorRef
                    ?: FuelLogItemModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                date,
                premium,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws; wrap this adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: FuelLogItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateline")
        intAdapter.toJson(writer, value_.date)
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
