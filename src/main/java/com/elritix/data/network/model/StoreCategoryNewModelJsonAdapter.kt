/*
 * Reads and writes StoreCategoryNewModel as a JSON object through Moshi, mapping name, group_id,
 * image_url and app_link onto name, groupId, cover and appLink. fromJson tracks seen keys in a
 * bitmask and rejects any key whose value is null. It builds the model directly only when all four
 * keys appeared; partial objects go through the reflective defaults constructor cached in
 * constructorRef. toJson writes every property under its JSON key in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreCategoryNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCategoryNewModel>() {
    /**
     * selectName returns positions in this list, so reordering it shifts both the when branches
     * and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "group_id", "image_url", "app_link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "groupId")
    /**
     * Volatile so that a constructor found by one thread is visible to others; a race on first use
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCategoryNewModel>? = null

    override fun fromJson(reader: JsonReader): StoreCategoryNewModel {
        // Starts at 0 so that the defaults constructor still receives a valid int when group_id is
        // missing.
        var groupId = 0
        reader.beginObject()
        var appLink: String? = null
        var imageUrl: String? = null
        var name: String? = null
        // mask0 is the bitmask of unread keys. Bits: name 0, group_id 1, image_url 2, app_link 3.
        // Reading a key clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // If group_id appears more than once, the last value read wins.
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                        "group_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("cover", "image_url", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    appLink = stringAdapter.fromJson(reader)
                    if (appLink == null) {
                        throw Util.unexpectedNull("appLink", "app_link", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was read and the non-null
        // checks make the casts below hold.
        return if (mask0 == 0xfffffff0.toInt()) {

            StoreCategoryNewModel(
                name = name as String,
                groupId = groupId,
                cover = imageUrl as String,
                appLink = appLink as String
            )
        } else {
            // Set bits tell the synthetic constructor to ignore the passed argument and use the
            // default. groupId stays 0 when group_id was absent, and bit 1 applies the default
            // anyway. Example: only name read gives 0xfffffffe, so groupId is 0 and cover and
            // appLink are empty. The constructor is cached after the first lookup.
            val localConstructor: Constructor<StoreCategoryNewModel> =
                this.constructorRef ?:
                StoreCategoryNewModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // The six arguments match the lookup above: the four properties, then the mask, then
            // null for the marker parameter.
            localConstructor.newInstance(name, groupId, imageUrl, appLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreCategoryNewModel?) {
        // A null model throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written even when they hold their default values.
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("group_id")
        this.intAdapter.toJson(writer, value.groupId)
        writer.name("image_url")
        this.stringAdapter.toJson(writer, value.cover)
        writer.name("app_link")
        this.stringAdapter.toJson(writer, value.appLink)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(StoreCategoryNewModel)") }
    }
}
