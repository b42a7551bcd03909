/*
 * Converts AppVersionModel to and from a JSON object with the keys content, version_code, version
 * and title. fromJson walks the object once, matching each key by index against options and
 * keeping its value in a nullable local. After the object closes, it builds the model and
 * substitutes the class's own defaults for any key that never appeared. A key that is present but
 * null is an error rather than a default, and unknown keys are skipped. toJson writes all four
 * keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

class AppVersionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersionModel>() {

    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * adding or reordering a key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "version_code",
            "version", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "versionCode")

    override fun fromJson(reader: JsonReader): AppVersionModel {
        var content: String? = null
        var versionCode: Int? = null
        var versionName: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // In each unexpectedNull call, the first argument is the Kotlin property name and
                // the second is the JSON key.
                0 -> content = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("content",
                        "content", reader)
                1 -> versionCode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("versionCode",
                        "version_code", reader)
                2 -> versionName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "versionName", "version", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
                        "title", reader)
                else -> {
                    // selectName returned -1 for a key not in options, so both the name and its
                    // value must be consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"version_code":5} yields content "", versionCode 5, versionName "" and title
        // "", matching the constructor defaults.
        return AppVersionModel(
                content ?: "",
                versionCode ?: 1,
                versionName ?: "",
                title ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("version")
        stringAdapter.toJson(writer, value.versionName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AppVersionModel").append(')')
    }
}
