/*
 * Converts StoreNavigationModel to and from a JSON object of five strings: title, url, icon,
 * app_link and action. A single string adapter serves every field. fromJson clears one bit of
 * mask1 for each key read and rejects JSON nulls. It then uses the primary constructor when all
 * five keys were present, and otherwise the cached reflective defaults constructor, so absent keys
 * become empty strings. toJson writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreNavigationModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreNavigationModel>() {
    /**
     * Positions 0 to 4 in this list are what selectName returns, and each also gives the bit that
     * key clears in mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "icon",
        "app_link", "action")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Filled on the first partial object; Volatile makes the cached constructor visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<StoreNavigationModel>? = null

    override fun fromJson(reader: JsonReader): StoreNavigationModel {
        reader.beginObject()
        var action: String? = null
        var appLink: String? = null
        var icon: String? = null
        var url: String? = null
        var title: String? = null
        // Bitmask of unread keys with all bits set at the start: title is bit 0, url 1, icon 2,
        // app_link 3 and action 4.
        var mask1 = -1
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }

                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }

                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    appLink = stringAdapter.fromJson(reader)
                    if (appLink == null) {
                        throw Util.unexpectedNull("appLink", "app_link", reader)
                    }

                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }

                    // 0xffffffef clears bit 4; a repeated key clears the same bit again and keeps
                    // the last value read.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4 from -1 leaves 0xffffffe0, which is reached only when all five keys
        // were read, so the casts below cannot fail.
        return if (mask1 == 0xffffffe0.toInt()) {

            StoreNavigationModel(
                title = title as String,
                url = url as String,
                icon = icon as String,
                appLink = appLink as String,
                action = action as String
            )
        } else {
            val localConstructor: Constructor<StoreNavigationModel> =
                this.constructorRef ?:
                StoreNavigationModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Example: reading only title and url gives 0xfffffffc, so icon, app_link and action
            // fall back to empty strings; the null fills the marker parameter.
            localConstructor.newInstance(title, url, icon, appLink, action, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreNavigationModel?) {
        // A null model throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Default empty strings are written out too, so the output always has all five keys.
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value.icon)
        writer.name("app_link")
        this.stringAdapter.toJson(writer, value.appLink)
        writer.name("action")
        this.stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(StoreNavigationModel)") }
    }
}
