/*
 * Converts BookSetOtherBookModel to and from JSON using Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per property type from the supplied Moshi instance.
 * fromJson matches each incoming key by its index in the options table, decodes the value with the
 * matching delegate, and fills defaults for keys that never appeared. toJson writes all sixteen
 * keys in a fixed order, and these key strings must stay in step with the @Json names on the
 * model.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel

class BookSetOtherBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookSetOtherBookModel>() {
    /**
     * The position of each name is the index that selectName returns, so book_id is 0 and
     * book_inner_level is 15. Reordering this list without renumbering the when branches in
     * fromJson would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id",
        "user_id", "book_name", "book_tags", "book_status", "class_name", "subclass_name",
        "book_cover", "book_score", "book_addon_icon", "vip_book_label", "total_pv", "book_words",
        "volume_number", "book_inner_level")

    /**
     * This one Int adapter serves all eight Int properties. The "id" argument only names a
     * property when the adapter lookup fails to report.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "id")

    /**
     * This one String adapter is shared by all six String properties, including total_pv.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * The adapter is nullable, so a JSON null under book_cover is stored as null instead of
     * raising an error.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "score")

    override fun toString(): String = "GeneratedJsonAdapter(BookSetOtherBookModel)"

    /**
     * Each local starts as null so the method can tell a missing key apart from a key that is
     * present. Defaults are applied only once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): BookSetOtherBookModel {
        var id: Int? = null
        var sectionId: Int? = null
        var userId: Int? = null
        var name: String? = null
        var tags: String? = null
        var status: Int? = null
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var score: Float? = null
        var bookTag: String? = null
        var vipBookLabel: Int? = null
        var totalPv: String? = null
        var bookWords: Int? = null
        var volumeNumber: Int? = null
        var bookInnerLevel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for any key except book_cover throws the JsonDataException
                // built by unexpectedNull, naming both the property and the key. For example,
                // {"book_id": null} fails, while {} gives id = 0.
                0 -> id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id",
                    reader)
                1 -> sectionId = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId",
                    "section_id", reader)
                2 -> userId = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("userId",
                    "user_id", reader)
                3 -> name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "book_name", reader)
                4 -> tags = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("tags",
                    "book_tags", reader)
                5 -> status = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                    "book_status", reader)
                6 -> className = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("className",
                    "class_name", reader)
                7 -> subclassName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("subclassName",
                    "subclass_name", reader)
                // Only the cover accepts null, so this branch has no throw.
                8 -> cover = this.nullableImageModelAdapter.fromJson(reader)
                9 -> score = this.floatAdapter.fromJson(reader) ?: throw unexpectedNull("score",
                    "book_score", reader)
                10 -> bookTag = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookTag",
                    "book_addon_icon", reader)
                11 -> vipBookLabel = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("vipBookLabel",
                    "vip_book_label", reader)
                12 -> totalPv = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("totalPv",
                    "total_pv", reader)
                13 -> bookWords = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("bookWords",
                    "book_words", reader)
                14 -> volumeNumber = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("volumeNumber",
                    "volume_number", reader)
                15 -> bookInnerLevel = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("bookInnerLevel",
                    "book_inner_level", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop has already read every name and value of the
        // object.
        reader.endObject()
        // The fallbacks match the data class defaults. If a key appears twice, the later value
        // overwrites the local. For example, {"book_score": 4.5} gives score 4.5f with every other
        // property at 0, "" or null.
        return BookSetOtherBookModel(
            id = id ?: 0,
            sectionId = sectionId ?: 0,
            userId = userId ?: 0,
            name = name ?: "",
            tags = tags ?: "",
            status = status ?: 0,
            className = className ?: "",
            subclassName = subclassName ?: "",
            cover = cover,
            score = score ?: 0f,
            bookTag = bookTag ?: "",
            vipBookLabel = vipBookLabel ?: 0,
            totalPv = totalPv ?: "",
            bookWords = bookWords ?: 0,
            volumeNumber = volumeNumber ?: 0,
            bookInnerLevel = bookInnerLevel ?: 0
        )
    }

    /**
     * A null top-level value is rejected; the message points callers to nullSafe(), which writes
     * JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: BookSetOtherBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when it still holds its default, so a decoded empty
        // object comes back out with all sixteen keys.
        writer.beginObject()
        writer.name("book_id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        this.intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        this.intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("book_tags")
        this.stringAdapter.toJson(writer, value_.tags)
        writer.name("book_status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        this.stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        this.stringAdapter.toJson(writer, value_.subclassName)
        // A null cover goes to the nullable adapter; whether "book_cover": null appears depends on
        // the writer's serializeNulls setting.
        writer.name("book_cover")
        this.nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        this.floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        this.stringAdapter.toJson(writer, value_.bookTag)
        writer.name("vip_book_label")
        this.intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("total_pv")
        this.stringAdapter.toJson(writer, value_.totalPv)
        writer.name("book_words")
        this.intAdapter.toJson(writer, value_.bookWords)
        writer.name("volume_number")
        this.intAdapter.toJson(writer, value_.volumeNumber)
        writer.name("book_inner_level")
        this.intAdapter.toJson(writer, value_.bookInnerLevel)
        writer.endObject()
    }
}
