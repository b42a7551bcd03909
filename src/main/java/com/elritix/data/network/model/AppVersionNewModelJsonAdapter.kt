/*
 * Converts AppVersionNewModel to and from a flat JSON object with nine keys. fromJson accepts keys
 * in any order and dispatches on the index selectName returns from options into one nullable local
 * per property. If a key appears twice, the later value overwrites the earlier one. After
 * endObject, any property still null takes the same default the class declares. toJson writes
 * every property back under its key, so reading and then writing fills absent keys with their
 * defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

class AppVersionNewModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersionNewModel>() {

    /**
     * Index order matters: content is 0 and index_default_position_test is 8, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "download_url",
            "forced_update", "site_name", "title", "update_version", "version", "version_code",
            "index_default_position_test")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    /**
     * This one adapter serves forcedUpdate, updateVersion and versionCode, and stringAdapter
     * likewise serves all five string properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "forcedUpdate")

    /**
     * Used only for abTest, which is read from and written to the index_default_position_test key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "abTest")

    override fun fromJson(reader: JsonReader): AppVersionNewModel {
        var content: String? = null
        var downloadUrl: String? = null
        var forcedUpdate: Int? = null
        var siteName: String? = null
        var title: String? = null
        var updateVersion: Int? = null
        var version: String? = null
        var versionCode: Int? = null
        var abTest: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected rather than defaulted, so {"content":null} fails
                // while a missing content becomes "".
                0 -> content = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("content",
                        "content", reader)
                1 -> downloadUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "downloadUrl", "download_url", reader)
                2 -> forcedUpdate = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "forcedUpdate", "forced_update", reader)
                3 -> siteName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("siteName",
                        "site_name", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
                        "title", reader)
                5 -> updateVersion = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "updateVersion", "update_version", reader)
                6 -> version = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("version",
                        "version", reader)
                7 -> versionCode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "versionCode", "version_code", reader)
                8 -> abTest = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("abTest",
                        "index_default_position_test", reader)
                else -> {
                    // Unrecognised keys are consumed and ignored, so extra fields in the response
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"version":"2.1","forced_update":1} gives version "2.1" and forcedUpdate 1,
        // with every other string "", every other int 0 and abTest false.
        return AppVersionNewModel(
                content ?: "",
                downloadUrl ?: "",
                forcedUpdate ?: 0,
                siteName ?: "",
                title ?: "",
                updateVersion ?: 0,
                version ?: "",
                versionCode ?: 0,
                abTest ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersionNewModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, though fromJson does not depend on key
        // order.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("forced_update")
        intAdapter.toJson(writer, value.forcedUpdate)
        writer.name("site_name")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("update_version")
        intAdapter.toJson(writer, value.updateVersion)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("index_default_position_test")
        booleanAdapter.toJson(writer, value.abTest)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppVersionNewModel").append(')')
    }
}
