/*
 * Converts TopTagModel to and from a JSON object with the keys app_link and tag_name, both read
 * and written through one shared String adapter. fromJson records which keys it saw in a bit mask,
 * and that mask decides between the plain constructor and a cached reflective one. toJson writes
 * both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class TopTagModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopTagModel>() {

    /**
     * The order of keys here sets the index selectName returns: 0 for app_link and 1 for tag_name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("app_link", "tag_name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appLink")

    /**
     * The reflective constructor is filled on the first read that misses a key. Threads that race
     * may each look it up, and a later write only replaces an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TopTagModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(TopTagModel)"

    override fun fromJson(reader: JsonReader): TopTagModel {
        reader.beginObject()
        var appLink: String? = null
        var tagName: String? = null
        // The mask starts with every bit set. Reading app_link clears bit 0 and reading tag_name
        // clears bit 1, so reading both gives -1 & ~1 & ~2 = -4.
        var mask: Int = -1
        while (reader.hasNext()) {
            val i: Int = reader.selectName(options)
            when (i) {
                -1 -> {
                    // selectName returns -1 for a key outside options, and both the name and its
                    // value must be consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appLink = stringAdapter.fromJson(reader)
                    // An explicit JSON null reaches this check and is reported as an unexpected
                    // null.
                    if (appLink == null) throw JsonUtil.unexpectedNull("appLink", "app_link", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    tagName = stringAdapter.fromJson(reader)
                    if (tagName == null) throw JsonUtil.unexpectedNull("tagName", "tag_name", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == -4) {
            // Every property was read, so the primary constructor can be called directly
            TopTagModel(appLink as String, tagName as String)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val currentRef: Constructor<TopTagModel>? = constructorRef
            val newRef: Constructor<TopTagModel> = currentRef ?: TopTagModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.markerType
            ).also { constructorRef = it }
            // The mask follows the two values. With only app_link present, the mask is -2, so
            // tagName is passed as null with bit 1 still set to mark it as unread.
            val result: TopTagModel = newRef.newInstance(appLink, tagName, mask, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopTagModel?) {
        val value: TopTagModel = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }
}
