/*
 * Reads and writes SearchBookModel as a JSON object with seventeen snake_case keys, one for each
 * constructor parameter. fromJson walks the object once. It matches each key against options by
 * index, decodes the value with one of four shared value adapters and clears that index's bit in a
 * mask. When every key was seen, the primary constructor is called directly. Otherwise the Kotlin
 * default-argument constructor is looked up once by reflection, cached in constructorRef, and
 * given the mask so unread parameters take their declared defaults, while toJson writes all
 * seventeen keys back in options order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class SearchBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBookModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchBookModel>? = null
    /**
     * The position of each name here is both the index selectName returns and the mask bit its
     * case clears, so reordering this list requires renumbering the cases and their bit values
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "book_name",
        "author_name",
        "book_label",
        "book_intro",
        "book_words",
        "book_status",
        "book_tags",
        "book_addon_icon",
        "class_name",
        "subclass_name",
        "book_cover",
        "book_score",
        "total_pv",
        "vip_book_label",
        "source_total_pv"
    )
    /**
     * One Int adapter serves all six integer keys and one String adapter serves all nine string
     * keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    /**
     * This is the only adapter whose null result is accepted, which matches the nullable cover
     * parameter.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java, emptySet(), "cover"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(), "bookScore"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchBookModel)"

    /**
     * Returns a model for one JSON object. A missing key leaves its parameter to the class
     * default, a present key holding JSON null throws for every property except book_cover, and an
     * unknown key is skipped.
     */
    override fun fromJson(reader: JsonReader): SearchBookModel {
        // Each set bit marks a parameter that was not read and keeps its default value.
        var _mask = -1
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        // The Int and Float locals start at zero rather than null, so on the reflective path
        // newInstance never receives null for a primitive slot; that zero is ignored while the
        // parameter's mask bit stays set.
        var bookId: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var tags: String? = null
        var bookTag: String? = null
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var bookScore: Float? = 0.0f
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var sourceTotalPv: Int? = 0
        // A key seen twice is decoded twice: the later value replaces the earlier one, and its bit
        // is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "book_id", reader)
                    // Clearing bit 0 records that book_id was read; each later case clears the bit
                    // equal to its options index, up to 0x10000 for source_total_pv.
                    _mask = _mask and 0x1.inv()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    _mask = _mask and 0x2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("name", "book_name", reader)
                    _mask = _mask and 0x4.inv()
                }

                3 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("authorName", "author_name", reader)
                    _mask = _mask and 0x8.inv()
                }

                4 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("label", "book_label", reader)
                    _mask = _mask and 0x10.inv()
                }

                5 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("intro", "book_intro", reader)
                    _mask = _mask and 0x20.inv()
                }

                6 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("wordCount", "book_words", reader)
                    _mask = _mask and 0x40.inv()
                }

                7 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    _mask = _mask and 0x80.inv()
                }

                8 -> {
                    tags = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
                    _mask = _mask and 0x100.inv()
                }

                9 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookTag", "book_addon_icon", reader)
                    _mask = _mask and 0x200.inv()
                }

                10 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    _mask = _mask and 0x400.inv()
                }

                11 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("subclassName", "subclass_name", reader)
                    _mask = _mask and 0x800.inv()
                }

                12 -> {
                    // A null cover is kept as null and still counts as read, so bit 12 (0x1000) is
                    // cleared.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    _mask = _mask and 0x1000.inv()
                }

                13 -> {
                    bookScore = floatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookScore", "book_score", reader)
                    _mask = _mask and 0x2000.inv()
                }

                14 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("totalPv", "total_pv", reader)
                    _mask = _mask and 0x4000.inv()
                }

                15 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    _mask = _mask and 0x8000.inv()
                }

                16 -> {
                    sourceTotalPv = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sourceTotalPv", "source_total_pv", reader)
                    _mask = _mask and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // -131072 is -1 with the low seventeen bits cleared (0xFFFE0000), the value left only when
        // all seventeen keys were read. In that case every non-cover local holds a non-null value,
        // so the casts and !! below cannot fail. If only book_score was absent, bit 13 stays set
        // and the mask is -131072 + 0x2000 = -122880, so the reflective branch runs.
        if (_mask == (-131072).toInt()) {
            // Every parameter was read, so the primary constructor can be used.
            return SearchBookModel(
                bookId!!,
                sectionId!!,
                name as String,
                authorName as String,
                label as String,
                intro as String,
                wordCount!!,
                status!!,
                tags as String,
                bookTag as String,
                className as String,
                subclassName as String,
                cover,
                bookScore!!,
                totalPv as String,
                vipBookLabel!!,
                sourceTotalPv!!
            )
        } else {
            // The parameter types match the seventeen properties in order, followed by the Int
            // mask and the marker type that identify the synthetic default-argument constructor.
            // The lookup runs only while constructorRef is null, and its result is stored there.
            val localConstructor: Constructor<SearchBookModel> =
                this.constructorRef ?: SearchBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes the mask and a null marker; for each bit still set, the constructor ignores
            // the passed null or zero and uses the property's default instead.
            return localConstructor.newInstance(
                bookId,
                sectionId,
                name,
                authorName,
                label,
                intro,
                wordCount,
                status,
                tags,
                bookTag,
                className,
                subclassName,
                cover,
                bookScore,
                totalPv,
                vipBookLabel,
                sourceTotalPv,
                _mask,
                null
            )
        }
    }

    /**
     * Writes every property, including empty strings and zeros, so the output always has all
     * seventeen keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: SearchBookModel?) {
        if (value_ == null) {
            // Nothing is written before this check, so a null model leaves the writer untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")

        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("book_cover")
        // cover is the one value that may be null, and it is handed to the nullable adapter as is.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.bookScore)
        writer.name("total_pv")

        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value_.sourceTotalPv)
        writer.endObject()
    }
}
