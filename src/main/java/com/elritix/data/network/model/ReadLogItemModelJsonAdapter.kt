/*
 * Converts JSON objects to and from ReadLogItemModel through Moshi. fromJson reads keys in any
 * order, sends each value to a shared adapter for its type (Int, String, Long or nullable
 * ImageModel), and clears one bit of mask0 for each of the thirteen fields it reads. If all
 * thirteen were read, the primary constructor is called directly. Otherwise the synthetic defaults
 * constructor is found by reflection, cached in constructorRef and given the mask, so absent
 * fields take the defaults declared in ReadLogItemModel. toJson writes every field back under the
 * same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class ReadLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogItemModel>() {
    /**
     * A name's index here is both its when branch in fromJson and its bit in mask0; the order also
     * matches the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name",
            "chapter_id", "chapter_title", "chapter_code", "position", "readtime", "book_cover",
            "section_id", "book_update", "last_chapter_code", "class_name", "subclass_name")
    /**
     * Shared by the six Int fields; "bookId" is only the field name Moshi puts in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bookName")
    /**
     * Used for both readtime and book_update.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "readTime")
    /**
     * The only adapter whose result may be null, so book_cover is the only key that accepts a JSON
     * null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java,
            emptySet(), "bookCover")
    @Volatile
    private var constructorRef: Constructor<ReadLogItemModel>? = null

    override fun fromJson(reader: JsonReader): ReadLogItemModel {
        // These locals only carry values until construction; for an absent field, the 0 or null
        // here is passed as a placeholder and replaced by the default through mask0.
        var bookId: Int = 0
        var bookName: String? = null
        var chapterId: Int = 0
        var chapterTitle: String? = null
        var chapterCode: Int = 0
        var position: Int = 0
        var readTime: Long = 0L
        var bookCover: ImageModel? = null
        var sectionId: Int = 0
        var bookUpdate: Long = 0L
        var lastChapterCode: Int = 0
        var className: String? = null
        var subclassName: String? = null
        // All bits start set; a bit still set among the low thirteen after the loop marks a field
        // that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys make selectName return -1; skipping both the name and the value
                    // leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws even though bookId has a default, so an explicit null is
                    // not treated like a missing key; the same holds for every non-nullable field.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookName",
                            "book_name", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterId",
                            "chapter_id", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterTitle",
                            "chapter_title", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    chapterCode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterCode",
                            "chapter_code", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    position = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("position", "position",
                            reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    readTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("readTime", "readtime",
                            reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // A JSON null is stored and its bit cleared, which gives the same result as
                    // the default null.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sectionId",
                            "section_id", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookUpdate",
                            "book_update", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    lastChapterCode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lastChapterCode",
                            "last_chapter_code", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("className",
                            "class_name", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("subclassName",
                            "subclass_name", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with its low thirteen bits cleared. For example, JSON with only book_id
        // and book_name gives -1 and ~1 and ~2 = 0xfffffffc, so the reflective branch runs and the
        // other eleven fields take their defaults.
        return if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ReadLogItemModel(
                    bookId = bookId,
                    bookName = bookName as String,
                    chapterId = chapterId,
                    chapterTitle = chapterTitle as String,
                    chapterCode = chapterCode,
                    position = position,
                    readTime = readTime,
                    bookCover = bookCover,
                    sectionId = sectionId,
                    bookUpdate = bookUpdate,
                    lastChapterCode = lastChapterCode,
                    className = className as String,
                    subclassName = subclassName as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ReadLogItemModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, ImageModel::class.java, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so that later incomplete objects skip getDeclaredConstructor; the lookup
                // lists the thirteen field types, then an Int mask and the marker type.
                this.constructorRef  = it
            }
            // For example, if chapter_title was absent, bit 0x8 is still set, so chapterTitle
            // becomes "" even though its local is null.
            localConstructor.newInstance(
                    bookId,
                    bookName,
                    chapterId,
                    chapterTitle,
                    chapterCode,
                    position,
                    readTime,
                    bookCover,
                    sectionId,
                    bookUpdate,
                    lastChapterCode,
                    className,
                    subclassName,
                    mask0,
                    /*DefaultConstructorMarker*/ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadLogItemModel?) {
        // Null is refused here; nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen fields are written on every call, in options order, under the names
        // fromJson reads.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("readtime")
        longAdapter.toJson(writer, value.readTime)
        writer.name("book_cover")
        // bookCover may be null; the nullable adapter is given it as is.
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value.lastChapterCode)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReadLogItemModel)"
}
