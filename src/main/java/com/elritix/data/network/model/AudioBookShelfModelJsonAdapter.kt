/*
 * Converts AudioBookShelfModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object key by key, and each key's index in a fixed options table picks the branch, the
 * typed adapter and the bit to clear in a presence mask. When the object ends, the mask decides
 * between calling the primary constructor with every value and reflectively calling the
 * constructor that fills in defaults for missing keys. toJson writes the properties back under the
 * same keys in the same order. The per-type adapters and the cached constructor are the only state
 * kept between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import reflect.impl.JsonUtil
import util.ObjectUtils
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeNamedValue

class AudioBookShelfModelJsonAdapter(moshi: Moshi) : JsonAdapter<AudioBookShelfModel>() {
    /**
     * A key's position here is the index selectName returns, the branch number in fromJson, and
     * the bit cleared in mask0 (index i clears 1 shl i), so reordering one list without the others
     * would misroute values; for example "total_pv" is index 16 and clears 0x1_0000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color",
        "badge_text", "book_chapters", "book_cover", "book_score", "book_status", "book_update", "isGive",
        "last_chapter_id", "last_chapter_title", "name", "order", "order_file", "section_id", "tid", "top",
        "total_pv", "last_chapter_code", "read_chapter_code", "class_name", "subclass_name")

    /**
     * Shared by all seven String properties, since the value type, not the key, decides how a
     * value is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "badgeColor")

    /**
     * Serves all eleven Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookChapters")

    /**
     * The only adapter whose null result is accepted, because cover is the one nullable property.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(),
        "cover")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "bookUpdate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<AudioBookShelfModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AudioBookShelfModel)"

    /**
     * Every non-nullable key that is present must carry a non-null value, and keys outside the
     * options table are ignored.
     */
    override fun fromJson(reader: JsonReader): AudioBookShelfModel {
        // String locals may stay null when their key is missing, because their mask bit stays set
        // and the constructor then uses the property's default instead.
        var badgeColor: String? = null
        var badgeText: String? = null
        // Primitive locals start at zero rather than null so that, when the key is absent, the
        // reflective constructor can still unbox them before the mask swaps in the default.
        var bookChapters: Int? = 0
        var cover: ImageModel? = null
        var bookScore: Int? = 0
        var bookStatus: Int? = 0
        var bookUpdate: Long? = 0L
        var isGive: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var bookName: String? = null
        var order: Double? = 0.0
        var orderFile: Int? = 0
        var sectionId: Int? = 0
        var tId: Int? = 0
        var top: Int? = 0
        var totalPv: String? = null
        var lastChapterCode: Int? = 0
        var readChapterCode: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        reader.beginObject()
        // All 32 bits start set, and each key read clears its own bit, so a set bit among the low
        // 21 marks a property that never appeared; a key seen twice keeps its last value and its
        // bit stays cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, whatever shape the value has, so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                    if (badgeColor == null) {
                        // An explicit JSON null for a non-nullable property aborts the read with
                        // the exception built here instead of falling back to the default; every
                        // property except cover repeats this check.
                        throw JsonUtil.unexpectedNull("badgeColor", "badge_color", reader)
                    }
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw JsonUtil.unexpectedNull("badgeText", "badge_text", reader)
                    }
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    bookChapters = intAdapter.fromJson(reader)
                    if (bookChapters == null) {
                        throw JsonUtil.unexpectedNull("bookChapters", "book_chapters", reader)
                    }
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    // No null check here: a JSON null is kept, and clearing the bit stops the
                    // constructor from substituting its default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    bookScore = intAdapter.fromJson(reader)
                    if (bookScore == null) {
                        throw JsonUtil.unexpectedNull("bookScore", "book_score", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bookStatus = intAdapter.fromJson(reader)
                    if (bookStatus == null) {
                        throw JsonUtil.unexpectedNull("bookStatus", "book_status", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    bookUpdate = longAdapter.fromJson(reader)
                    if (bookUpdate == null) {
                        throw JsonUtil.unexpectedNull("bookUpdate", "book_update", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isGive = intAdapter.fromJson(reader)
                    if (isGive == null) {
                        throw JsonUtil.unexpectedNull("isGive", "isGive", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                    if (lastChapterId == null) {
                        throw JsonUtil.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                    if (lastChapterTitle == null) {
                        throw JsonUtil.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) {
                        throw JsonUtil.unexpectedNull("bookName", "name", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    order = doubleAdapter.fromJson(reader)
                    if (order == null) {
                        throw JsonUtil.unexpectedNull("order", "order", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    orderFile = intAdapter.fromJson(reader)
                    if (orderFile == null) {
                        throw JsonUtil.unexpectedNull("orderFile", "order_file", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    tId = intAdapter.fromJson(reader)
                    if (tId == null) {
                        throw JsonUtil.unexpectedNull("tId", "tid", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    top = intAdapter.fromJson(reader)
                    if (top == null) {
                        throw JsonUtil.unexpectedNull("top", "top", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) {
                        throw JsonUtil.unexpectedNull("totalPv", "total_pv", reader)
                    }
                    mask0 = mask0 and 0x1_0000.inv()
                }
                17 -> {
                    lastChapterCode = intAdapter.fromJson(reader)
                    if (lastChapterCode == null) {
                        throw JsonUtil.unexpectedNull("lastChapterCode", "last_chapter_code", reader)
                    }
                    mask0 = mask0 and 0x2_0000.inv()
                }
                18 -> {
                    readChapterCode = intAdapter.fromJson(reader)
                    if (readChapterCode == null) {
                        throw JsonUtil.unexpectedNull("readChapterCode", "read_chapter_code", reader)
                    }
                    mask0 = mask0 and 0x4_0000.inv()
                }
                19 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    }
                    mask0 = mask0 and 0x8_0000.inv()
                }
                20 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) {
                        throw JsonUtil.unexpectedNull("subclassName", "subclass_name", reader)
                    }
                    mask0 = mask0 and 0x10_0000.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing array
        // or object.
        reader.endObject()
        // All 21 fields were present: call the primary constructor directly
        if (mask0 == 0xFFE0_0000.toInt()) {
            // No cast can fail here, because each value was read and null-checked, except cover,
            // which is nullable by declaration.
            return AudioBookShelfModel(
                badgeColor = badgeColor as String,
                badgeText = badgeText as String,
                bookChapters = bookChapters as Int,
                cover = cover,
                bookScore = bookScore as Int,
                bookStatus = bookStatus as Int,
                bookUpdate = bookUpdate as Long,
                isGive = isGive as Int,
                lastChapterId = lastChapterId as Int,
                lastChapterTitle = lastChapterTitle as String,
                bookName = bookName as String,
                order = order as Double,
                orderFile = orderFile as Int,
                sectionId = sectionId as Int,
                tId = tId as Int,
                top = top as Int,
                totalPv = totalPv as String,
                lastChapterCode = lastChapterCode as Int,
                readChapterCode = readChapterCode as Int,
                className = className as String,
                subclassName = subclassName as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // The parameter list is the 21 property types in declaration order, then an Int mask,
            // then JsonUtil.DEFAULT_CONSTRUCTOR_MARKER, so it must change whenever a property of
            // AudioBookShelfModel is added, removed, retyped or reordered.
            if (localConstructor == null) {
                localConstructor = AudioBookShelfModel::class.java.getDeclaredConstructor(String::class.java,String::class.java,Int::class.javaPrimitiveType,ImageModel::class.java,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,Long::class.javaPrimitiveType,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,String::class.java,String::class.java,Double::class.javaPrimitiveType,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,String::class.java,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,String::class.java,String::class.java,Int::class.javaPrimitiveType,JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Each set bit in mask0 tells the constructor to ignore the passed value and use the
            // default; if only "name" arrived, mask0 is -1 with bit 10 cleared (0xFFFFFBFF), so
            // bookName comes from JSON and the other 20 get their defaults, such as totalPv = "0".
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(badgeColor, badgeText, bookChapters, cover, bookScore, bookStatus, bookUpdate, isGive, lastChapterId, lastChapterTitle, bookName, order, orderFile, sectionId, tId, top, totalPv, lastChapterCode, readChapterCode,
            className, subclassName, mask0, null)
        }
    }

    /**
     * The parameter is nullable only to match JsonAdapter's signature; a null model is rejected,
     * not written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AudioBookShelfModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("book_chapters")
        // Several statements share a line here, and each writer.name call names the value written
        // by the statement after it, so names and values must stay paired in this order.
        intAdapter.toJson(writer, value_.bookChapters); writer.name("book_cover")
        // The book_cover key is written even when cover is null, and that null goes to the
        // nullable adapter.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        intAdapter.toJson(writer, value_.bookScore); writer.name("book_status")
        intAdapter.toJson(writer, value_.bookStatus); writer.name("book_update")
        // The "isGive" key is passed into this call along with the bookUpdate value, and the next
        // line writes the isGive value without naming it, so these two statements must stay
        // together.
        ObjectUtils.writeLongThenName(value_.bookUpdate, longAdapter,
            writer, "isGive")
        intAdapter.toJson(writer, value_.isGive); writer.name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId); writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("order")
        doubleAdapter.toJson(writer, value_.order)
        writer.name("order_file")
        intAdapter.toJson(writer, value_.orderFile); writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId); writer.name("tid")
        intAdapter.toJson(writer, value_.tId); writer.name("top")
        intAdapter.toJson(writer, value_.top); writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value_.lastChapterCode)
        writer.name("read_chapter_code")
        intAdapter.toJson(writer, value_.readChapterCode); writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.endObject()
    }
}
