/*
 * Reads and writes SnsModel as a JSON object with the single known key sns_platform. fromJson
 * clears bit 0 of a mask when that key holds a string and skips every other key. It then
 * constructs the model directly, or through Kotlin's default-argument constructor when the key was
 * missing; that constructor is looked up by reflection and cached in constructorRef. toJson writes
 * the platform back under the same key.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SnsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sns_platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "snsPlatform"
    )

    @Volatile
    private var constructorRef: Constructor<SnsModel>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SnsModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SnsModel? {
        // The mask ends as -1 when sns_platform is absent, and as 0xfffffffe when it was read.
        var mask0 = -1
        var snsPlatform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    snsPlatform = stringAdapter.fromJson(reader)
                    // A JSON null for sns_platform throws rather than being treated as absent.
                    if (snsPlatform == null) {
                        throw Util.unexpectedNull(
                            "snsPlatform", "sns_platform",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a present key reaches this branch, so the cast cannot fail.
        return if (mask0 == 0xfffffffe.toInt()) {
            SnsModel(
                snsPlatform = snsPlatform as String
            )
        } else {
            // With bit 0 still set, the constructor ignores the null argument and uses "" for
            // snsPlatform.
            val localConstructor: Constructor<SnsModel> = this.constructorRef
                ?: SnsModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                snsPlatform,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws. An empty platform string is still written under sns_platform.
     */
    override fun toJson(writer: JsonWriter, value: SnsModel?): Unit = if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
        writer.beginObject()
        writer.name("sns_platform")
        stringAdapter.toJson(writer, value.snsPlatform)
        writer.endObject()
        Unit
    }
}
