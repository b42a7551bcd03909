/*
 * Converts the end-page book record between JSON and EndPageBookModel with Moshi, mapping 24
 * snake_case wire keys to Kotlin properties. fromJson matches each key against the options table
 * by index, decodes its value with one of five shared delegate adapters and clears one bit of a
 * presence mask per key seen. Once the object closes, the mask decides between calling the
 * constructor directly and calling a defaults-aware constructor found by reflection and cached.
 * toJson walks the same properties in the same order and writes a name for every one. Options
 * indices, mask bits and constructor parameter order must stay in step.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved once from the given Moshi when the adapter is built, so each
 * decode or encode reuses them instead of looking types up again.
 */
class EndPageBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageBookModel>() {
    /**
     * The index of each name here is what selectName returns. The when branches 0 to 23 and the
     * mask bit 1 shl index both depend on this order, so reordering or inserting a key shifts
     * every later branch.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "book_words",
        "book_label",
        "book_status",
        "subclass_id",
        "author_name",
        "book_short_intro",
        "section_id",
        "last_chapter_id",
        "last_chapter_title",
        "book_name",
        "book_addon_icon",
        "book_intro",
        "subclass_name",
        "read_num",
        "book_cover",
        "total_rows",
        "pos_id",
        "continue_chapter_id",
        "badge_text",
        "recommend_text",
        "chapters",
        "book_score",
        "total_pv"
    )

    /**
     * One Int adapter serves all 10 Int properties; the trailing argument does not tie it to
     * bookId alone.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "bookId")

    /**
     * Shared by all 11 String properties. A JSON null reaching it is turned into an error by the
     * callers in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "label")

    /**
     * Typed nullable because book_cover is the one property whose JSON null is accepted and stored
     * as it is.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, kotlin.collections.emptySet(), "cover")

    /**
     * Built from a parameterized List type, so Moshi supplies a collection adapter that decodes
     * each element with its adapter for EndPageChapterContentModel.
     */
    private val listOfEndPageChapterContentModelAdapter: JsonAdapter<List<EndPageChapterContentModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EndPageChapterContentModel::class.java
            ), kotlin.collections.emptySet(), "chapters"
        )

    /**
     * Only book_score uses this adapter.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, kotlin.collections.emptySet(), "score")

    @Volatile
    private var constructorRef: Constructor<EndPageBookModel>? = null
    /**
     * Reads one JSON object whose keys may come in any order. Unknown keys are skipped, and a
     * repeated key overwrites the earlier value while its bit stays cleared. Any explicit null,
     * except for book_cover, throws JsonDataException naming both the property and the wire key.
     */
    override fun fromJson(reader: JsonReader): EndPageBookModel {
        // Int locals start at 0 rather than null. If the key is missing, this value still goes to
        // the reflective constructor, whose primitive int parameter cannot take null; the set mask
        // bit makes the constructor ignore it and use its default.
        var bookId: Int? = 0
        // String, list and cover locals start as null. When their key is absent they are passed as
        // null, and their set mask bit tells the constructor to substitute the default instead.
        var label: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var subclassId: Int? = 0
        var authorName: String? = null
        var shortIntro: String? = null
        var sectionId: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var name: String? = null
        var bookAddonIcon: String? = null
        var intro: String? = null
        var subclassName: String? = null
        var readNumber: Int? = 0
        var cover: ImageModel? = null
        var totalRows: Int? = 0
        var posId: Int? = 0
        var continueChapterId: Int? = 0
        var badgeText: String? = null
        var recommendText: String? = null
        var chapters: List<EndPageChapterContentModel>? = null
        // Starts at 0.0f for the same reason as the Int locals: it may feed a primitive float
        // parameter.
        var score: Float? = 0.0f
        var totalPv: String? = null
        // Presence mask that starts with all 32 bits set. Reading the key at options index i
        // clears bit i, so any bit still set among bits 0 to 23 marks a property that was not in
        // the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching options index, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // The Kotlin name and the wire name passed to unexpectedNull, here bookId and
                    // book_id, appear in the thrown exception.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookId",
                        "book_id",
                        reader
                    )
                    // 0x1.inv() has every bit set except bit 0, so this clears only bookId's bit.
                    // Each branch n below clears 1 shl n the same way.
                    mask0 = mask0 and 0x1.inv()
                }

                1 ->
                    // Wire: book_words — EndPageBookModel.wordCount
                    {
                        wordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wordCount",
                            "book_words",
                            reader
                        )
                        mask0 = mask0 and 0x2.inv()
                    }

                2 ->
                    // Wire: book_label — EndPageBookModel.label
                    {
                        label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "book_label",
                            reader
                        )
                        mask0 = mask0 and 0x4.inv()
                    }

                3 ->
                    // Wire: book_status — EndPageBookModel.status
                    {
                        status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "book_status",
                            reader
                        )
                        mask0 = mask0 and 0x8.inv()
                    }

                4 ->
                    // Wire: subclass_id — EndPageBookModel.subclassId
                    {
                        subclassId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subclassId",
                            "subclass_id",
                            reader
                        )
                        mask0 = mask0 and 0x10.inv()
                    }

                5 ->
                    // Wire: author_name — EndPageBookModel.authorName
                    {
                        authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "authorName",
                            "author_name",
                            reader
                        )
                        mask0 = mask0 and 0x20.inv()
                    }

                6 ->
                    // Wire: book_short_intro — EndPageBookModel.shortIntro
                    {
                        shortIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shortIntro",
                            "book_short_intro",
                            reader
                        )
                        mask0 = mask0 and 0x40.inv()
                    }

                7 ->
                    // Wire: section_id — EndPageBookModel.sectionId
                    {
                        sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sectionId",
                            "section_id",
                            reader
                        )
                        mask0 = mask0 and 0x80.inv()
                    }

                8 ->
                    // Wire: last_chapter_id — EndPageBookModel.lastChapterId
                    {
                        lastChapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastChapterId",
                            "last_chapter_id",
                            reader
                        )
                        mask0 = mask0 and 0x100.inv()
                    }

                9 ->
                    // Wire: last_chapter_title — EndPageBookModel.lastChapterTitle
                    {
                        lastChapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastChapterTitle",
                            "last_chapter_title",
                            reader
                        )
                        mask0 = mask0 and 0x200.inv()
                    }

                10 ->
                    // Wire: book_name — EndPageBookModel.name
                    {
                        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "book_name",
                            reader
                        )
                        mask0 = mask0 and 0x400.inv()
                    }

                11 ->
                    // Wire: book_addon_icon — EndPageBookModel.bookAddonIcon
                    {
                        bookAddonIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bookAddonIcon",
                            "book_addon_icon",
                            reader
                        )
                        mask0 = mask0 and 0x800.inv()
                    }

                12 ->
                    // Wire: book_intro — EndPageBookModel.intro
                    {
                        intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "intro",
                            "book_intro",
                            reader
                        )
                        mask0 = mask0 and 0x1000.inv()
                    }

                13 ->
                    // Wire: subclass_name — EndPageBookModel.subclassName
                    {
                        subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subclassName",
                            "subclass_name",
                            reader
                        )
                        mask0 = mask0 and 0x2000.inv()
                    }

                14 ->
                    // Wire: read_num — EndPageBookModel.readNumber
                    {
                        readNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "readNumber",
                            "read_num",
                            reader
                        )
                        mask0 = mask0 and 0x4000.inv()
                    }

                15 ->
                    // Wire: book_cover — EndPageBookModel.cover
                    {
                        // No elvis throw here, so a JSON null is kept as null. The bit is still
                        // cleared, so that null is passed instead of the default.
                        cover = nullableImageModelAdapter.fromJson(reader)
                        mask0 = mask0 and 0x8000.inv()
                    }

                16 ->
                    // Wire: total_rows — EndPageBookModel.totalRows
                    {
                        totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalRows",
                            "total_rows",
                            reader
                        )
                        mask0 = mask0 and 0x10000.inv()
                    }

                17 ->
                    // Wire: pos_id — EndPageBookModel.posId
                    {
                        posId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "posId",
                            "pos_id",
                            reader
                        )
                        mask0 = mask0 and 0x20000.inv()
                    }

                18 ->
                    // Wire: continue_chapter_id — EndPageBookModel.continueChapterId
                    {
                        continueChapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "continueChapterId",
                            "continue_chapter_id",
                            reader
                        )
                        mask0 = mask0 and 0x40000.inv()
                    }

                19 ->
                    // Wire: badge_text — EndPageBookModel.badgeText
                    {
                        badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "badgeText",
                            "badge_text",
                            reader
                        )
                        mask0 = mask0 and 0x80000.inv()
                    }

                20 ->
                    // Wire: recommend_text — EndPageBookModel.recommendText
                    {
                        recommendText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recommendText",
                            "recommend_text",
                            reader
                        )
                        mask0 = mask0 and 0x100000.inv()
                    }

                21 -> {
                    // A JSON null for the whole list is rejected here; the element values are
                    // handled by the element adapter.
                    chapters = listOfEndPageChapterContentModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 ->
                    // Wire: book_score — EndPageBookModel.score
                    {
                        score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "score",
                            "book_score",
                            reader
                        )
                        mask0 = mask0 and 0x400000.inv()
                    }

                23 ->
                    // Wire: total_pv — EndPageBookModel.totalPv
                    {
                        totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPv",
                            "total_pv",
                            reader
                        )
                        mask0 = mask0 and 0x800000.inv()
                    }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Must run after the loop so the reader leaves this object and the caller can go on
        // reading whatever follows it.
        reader.endObject()
        // -16777216 is 0xFF000000: bits 0 to 23 are all cleared, meaning all 24 keys were present,
        // so the plain constructor needs no defaults. For example, a payload with every key but
        // total_pv leaves bit 23 set, the mask becomes 0xFF800000, and the reflective branch runs.
        return if (mask0 == -16777216) {
            // These casts only strip the nullable type. Every local except cover has been assigned
            // a non-null value, because its bit is clear.
            EndPageBookModel(
                bookId = bookId as Int,
                wordCount = wordCount as Int,
                label = label as String,
                status = status as Int,
                subclassId = subclassId as Int,
                authorName = authorName as String,
                shortIntro = shortIntro as String,
                sectionId = sectionId as Int,
                lastChapterId = lastChapterId as Int,
                lastChapterTitle = lastChapterTitle as String,
                name = name as String,
                bookAddonIcon = bookAddonIcon as String,
                intro = intro as String,
                subclassName = subclassName as String,
                readNumber = readNumber as Int,
                cover = cover,
                totalRows = totalRows as Int,
                posId = posId as Int,
                continueChapterId = continueChapterId as Int,
                badgeText = badgeText as String,
                recommendText = recommendText as String,
                chapters = chapters as List<EndPageChapterContentModel>,
                score = score as Float,
                totalPv = totalPv as String
            )
        } else {
            // The parameter list mirrors the model's constructor in declaration order. It then
            // adds one Int for the default mask and the marker type Kotlin appends to a
            // constructor with default arguments. Changing or reordering a property makes this
            // lookup throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EndPageBookModel> =
                this.constructorRef ?: EndPageBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is passed as the mask: each set bit k makes the constructor use the default
            // for parameter k and ignore the value given. For example, if only book_id and
            // book_name are present, mask0 is 0xFFFFFBFE, so every parameter except bookId (bit 0)
            // and name (bit 10) takes its default. Bits 24 to 31 stay set but match no parameter,
            // and the trailing null fills the marker slot.
            localConstructor.newInstance(
                bookId,
                wordCount,
                label,
                status,
                subclassId,
                authorName,
                shortIntro,
                sectionId,
                lastChapterId,
                lastChapterTitle,
                name,
                bookAddonIcon,
                intro,
                subclassName,
                readNumber,
                cover,
                totalRows,
                posId,
                continueChapterId,
                badgeText,
                recommendText,
                chapters,
                score,
                totalPv,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in the same key order as options. A null model is refused, leaving
     * null handling to a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: EndPageBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookAddonIcon)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("book_cover")
        // value.cover may be null; it is the only property written through a nullable adapter.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("total_rows")
        intAdapter.toJson(writer, value.totalRows)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("continue_chapter_id")
        intAdapter.toJson(writer, value.continueChapterId)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("recommend_text")
        stringAdapter.toJson(writer, value.recommendText)
        writer.name("chapters")
        // The list adapter writes each chapter through the element adapter.
        listOfEndPageChapterContentModelAdapter.toJson(writer, value.chapters)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    /**
     * Identifies this adapter by the model it handles when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EndPageBookModel)"

}
