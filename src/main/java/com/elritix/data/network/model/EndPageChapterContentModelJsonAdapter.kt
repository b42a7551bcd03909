/*
 * Converts EndPageChapterContentModel to and from a JSON object with the keys chapter_id,
 * chapter_title and content. fromJson decodes each known key with a shared Int or String adapter,
 * clears that key's bit in a presence mask and skips unknown keys. After the object ends, three
 * cleared low bits allow the plain constructor; otherwise a cached reflective constructor applies
 * defaults for the missing keys. toJson writes the three keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndPageChapterContentModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndPageChapterContentModel>() {
    private val options = JsonReader.Options.of("chapter_id", "chapter_title", "content")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<EndPageChapterContentModel>? = null
    /**
     * An explicit null for any key throws JsonDataException, while a missing key only leaves its
     * bit set.
     */
    override fun fromJson(reader: JsonReader): EndPageChapterContentModel {
        // Starts at 0 because, when chapter_id is absent, it is still handed to the reflective
        // constructor's primitive int parameter. The local is named id but feeds chapterId.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        // Bits 0, 1 and 2 are cleared when chapter_id, chapter_title and content are read,
        // respectively.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "chapter_id",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "chapter_title",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is 0xFFFFFFF8, with all three low bits cleared, meaning every key was present. For
        // example, a body with only chapter_title gives mask0 = 0xFFFFFFFD, so the reflective path
        // gives chapterId and content their defaults, 0 and an empty string.
        return if (mask0 == -8) {
            EndPageChapterContentModel(
                chapterId = id as Int,
                title = title as String,
                content = content as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EndPageChapterContentModel> =
                this.constructorRef ?: EndPageChapterContentModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(id, title, content, mask0, null)
        }
    }

    /**
     * Always writes all three keys, and refuses a null model.
     */
    override fun toJson(writer: JsonWriter, value: EndPageChapterContentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EndPageChapterContentModel)"

}
