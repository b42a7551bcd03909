/*
 * Maps DialogRecommendBannerModel to and from a JSON object with the keys url, title and
 * image_url, and all three share one String adapter. Reading fills nullable locals key by key,
 * skips keys it does not know and constructs the model once the object closes. Writing always
 * emits the three keys in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DialogRecommendBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogRecommendBannerModel>() {
    /**
     * Indices 0 to 2 here line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(DialogRecommendBannerModel)"

    override fun fromJson(reader: JsonReader): DialogRecommendBannerModel {
        var url: String? = null
        var title: String? = null
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the three keys throws, whereas leaving a key out
            // yields an empty string.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return DialogRecommendBannerModel(
                url = url ?: "",
                title = title ?: "",
                imageUrl = imageUrl ?: "")
    }

    override fun toJson(writer: JsonWriter, value: DialogRecommendBannerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are written even when their values are empty strings, so output never
        // omits a field.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
