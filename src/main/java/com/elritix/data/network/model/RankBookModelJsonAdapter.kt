/*
 * Turns JSON objects with snake_case keys into RankBookModel instances and writes them back with
 * the same keys. fromJson walks the object once. It matches each key against the options table by
 * index, decodes the value with one of four shared value adapters, and clears that property's bit
 * in an int mask. If every property arrived, it calls the public constructor directly. Otherwise
 * it uses reflection to call the Kotlin constructor that takes the mask and fills unset properties
 * from RankBookModel's own defaults, caching that constructor in constructorRef. toJson writes all
 * twenty keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance, which is used only by the field initializers to look up the value
 * adapters and is not kept afterwards.
 */
class RankBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankBookModel>() {

    /**
     * The position of each key here is the index selectName returns, and branch n clears bit 1 shl
     * n. Reordering, adding or removing a key therefore means changing the when branches, the mask
     * bits and the full-mask constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "book_name",
        "book_words",
        "read_num",
        "book_status",
        "book_intro",
        "class_name",
        "book_cover",
        "subclass_name",
        "book_tags",
        "book_short_intro",
        "author_name",
        "book_score",
        "total_pv",
        "vip_book_label",
        "data_id",
        "rank_group_id",
        "rank_type",
        "source_total_pv"
    )

    /**
     * One Int adapter instance serves all eight Int properties; the name passed is just that of
     * the first property using it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bookId"
    )

    /**
     * Shared by all ten String properties, each of which rejects a JSON null in its branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * The only property whose decoded value may be null; its branch has no null check, so a JSON
     * null is kept as null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java,
        emptySet(),
        "bookCover"
    )

    /**
     * Used only for score, the single Double property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "score"
    )

    @Volatile
    private var constructorRef: Constructor<RankBookModel>? = null

    /**
     * Reads exactly one JSON object. A missing key never throws here; it only leaves that
     * property's bit set. A JSON null for any property except book_cover throws the
     * JsonDataException from Util.unexpectedNull, naming both the Kotlin property and the JSON
     * key.
     */
    override fun fromJson(reader: JsonReader): RankBookModel {
        // These starting values are placeholders. A property keeps one only when its bit is still
        // set, and then the mask-taking constructor replaces it with the model's default.
        var bookId: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var wordCount: Int? = 0
        var readNum: Int? = 0
        var bookStatus: Int? = 0
        var intro: String? = null
        var category: String? = null
        var bookCover: ImageModel? = null
        var subCategory: String? = null
        var bookTags: String? = null
        var shortIntro: String? = null
        var authorName: String? = null
        var score: Double? = 0.0
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var dataId: String? = null
        var rankGroupId: Int? = 0
        var rankType: String? = null
        var sourceTotalPv: Int? = 0
        reader.beginObject()
        // A cleared bit marks a property read from JSON; the others get their defaults.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Keys that are not in options are skipped together with their values, so
                    // extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Every branch follows the same pattern: decode, reject null, clear the bit. If a
                // key appears twice, it is decoded again and the later value wins, while its bit
                // simply stays cleared.
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookId",
                        "book_id",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sectionId",
                        "section_id",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "book_name",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wordCount",
                        "book_words",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    readNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "readNum",
                        "read_num",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookStatus",
                        "book_status",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intro",
                        "book_intro",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category",
                        "class_name",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // The bit is cleared even when the value is null, so an explicit null for
                    // book_cover yields a null cover rather than the model's default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    subCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subCategory",
                        "subclass_name",
                        reader
                    )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    bookTags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookTags",
                        "book_tags",
                        reader
                    )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortIntro",
                        "book_short_intro",
                        reader
                    )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authorName",
                        "author_name",
                        reader
                    )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    score = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "score",
                        "book_score",
                        reader
                    )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPv",
                        "total_pv",
                        reader
                    )
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipBookLabel",
                        "vip_book_label",
                        reader
                    )
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    dataId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataId",
                        "data_id",
                        reader
                    )
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    rankGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rankGroupId",
                        "rank_group_id",
                        reader
                    )
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    rankType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rankType",
                        "rank_type",
                        reader
                    )
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    sourceTotalPv = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceTotalPv",
                        "source_total_pv",
                        reader
                    )
                    mask = mask and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfff00000 is -1 with the low twenty bits cleared, meaning all twenty keys were read.
        // For example, input holding only book_id and book_name leaves the mask at 0xfffffffa, so
        // the reflective branch runs with eighteen bits still set.
        return if (mask == 0xfff00000.toInt()) {
            // On this path each non-null holder was assigned by a branch that had already rejected
            // null, so none of the !! operators can fail.
            RankBookModel(
                bookId = bookId!!,
                sectionId = sectionId!!,
                name = name!!,
                wordCount = wordCount!!,
                readNum = readNum!!,
                bookStatus = bookStatus!!,
                intro = intro!!,
                category = category!!,
                bookCover = bookCover,
                subCategory = subCategory!!,
                bookTags = bookTags!!,
                shortIntro = shortIntro!!,
                authorName = authorName!!,
                score = score!!,
                totalPv = totalPv!!,
                vipBookLabel = vipBookLabel!!,
                dataId = dataId!!,
                rankGroupId = rankGroupId!!,
                rankType = rankType!!,
                sourceTotalPv = sourceTotalPv!!
            )
        } else {
            // The lookup expects the twenty property types in declaration order, then an Int for
            // the mask and a DefaultConstructorMarker, which is the shape Kotlin emits for a
            // constructor with default arguments. Any change to RankBookModel's parameters must be
            // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<RankBookModel> = this.constructorRef ?: RankBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored so that later objects with missing keys skip the reflective lookup.
                    this.constructorRef = it
                }
            // Arguments follow the lookup's order. Set bits in the mask tell the constructor which
            // positions to replace with defaults, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                bookId,
                sectionId,
                name,
                wordCount,
                readNum,
                bookStatus,
                intro,
                category,
                bookCover,
                subCategory,
                bookTags,
                shortIntro,
                authorName,
                score,
                totalPv,
                vipBookLabel,
                dataId,
                rankGroupId,
                rankType,
                sourceTotalPv,
                mask,
                null
            )
        }
    }

    /**
     * Writes a non-null RankBookModel as one object with the twenty keys in the same order as
     * options, each value going through the same shared adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value: RankBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.category)
        writer.name("book_cover")
        // bookCover is handed to the nullable adapter as is, with no null check, unlike the other
        // properties.
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subCategory)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.bookTags)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("data_id")
        stringAdapter.toJson(writer, value.dataId)
        writer.name("rank_group_id")
        intAdapter.toJson(writer, value.rankGroupId)
        writer.name("rank_type")
        stringAdapter.toJson(writer, value.rankType)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value.sourceTotalPv)
        writer.endObject()
    }

    /**
     * A capacity of 35 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 13 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RankBookModel").append(')')
    }
}
