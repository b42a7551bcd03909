/*
 * Reads and writes ReminderBookModel as a JSON object of nine snake_case keys. fromJson matches
 * each key through the options table, decodes its value with one of four shared Moshi adapters and
 * clears that key's bit in mask0. Once the object closes, it builds the model directly if all nine
 * keys were seen, or else through a cached defaults constructor that fills in the missing ones.
 * toJson always writes all nine keys in the same order. The options order, the bit for each index,
 * the final mask constant and the constructor's parameter list must stay aligned with the data
 * class.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class ReminderBookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReminderBookModel>() {

    /**
     * Filled the first time an object lacks a key and reused afterwards; a race between threads
     * only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReminderBookModel>? = null

    /**
     * selectName returns the position in this list, so index n matches case n below and bit n of
     * mask0; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "book_name",
        "section_id",
        "book_status",
        "book_chapters",
        "last_chapter_id",
        "last_chapter_title",
        "book_cover",
        "book_score"
    )

    /**
     * Shared by bookId, sectionId, bookStatus, bookChapters and lastChapterId, even though it is
     * requested under the name bookId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, kotlin.collections.emptySet(), "bookId"
    )

    /**
     * Shared by bookName and lastChapterTitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, kotlin.collections.emptySet(), "bookName"
    )

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter<ImageModel?>(
            ImageModel::class.java, kotlin.collections.emptySet(), "bookCover"
        )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.java, kotlin.collections.emptySet(), "bookScore"
    )

    /**
     * 39 is the exact length of GeneratedJsonAdapter(ReminderBookModel): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReminderBookModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ReminderBookModel {
        // The locals start at the model's defaults, so the !! calls on the direct path cannot
        // fail, and an absent key passes a placeholder that the constructor's mask overrides.
        var bookId: Int? = 0
        var bookName: String? = ""
        var sectionId: Int? = 0
        var bookStatus: Int? = 0
        var bookChapters: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = ""
        var bookCover: ImageModel? = null
        var bookScore: Float? = 0f
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull; it does not fall back to 0.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookId", "book_id", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookName", "book_name", reader
                    )
                    // Each case clears only its own bit: index 1 clears 0x2, index 6 clears 0x40
                    // and index 8 clears 0x100; a duplicate key overwrites the value and leaves
                    // the mask unchanged.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "sectionId", "section_id", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookStatus", "book_status", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    bookChapters = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookChapters", "book_chapters", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "lastChapterId", "last_chapter_id", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "lastChapterTitle", "last_chapter_title", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    // There is no null check here, so an explicit JSON null is accepted for
                    // book_cover and still clears bit 7, unlike every other key.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    bookScore = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookScore", "book_score", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, meaning all nine keys were present. For
        // example, an object lacking book_score leaves bit 8 set, so mask0 is 0xffffff00 and the
        // default path runs.
        if (mask0 == 0xfffffe00.toInt()) {
            return ReminderBookModel(
                bookId = bookId!!,
                bookName = bookName!!,
                sectionId = sectionId!!,
                bookStatus = bookStatus!!,
                bookChapters = bookChapters!!,
                lastChapterId = lastChapterId!!,
                lastChapterTitle = lastChapterTitle!!,
                bookCover = bookCover,
                bookScore = bookScore!!,
            )
        } else {
            // Missing properties fall back to the constructor's default values
            val localConstructor: Constructor<ReminderBookModel> = this.constructorRef
                ?: ReminderBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the declaration order, then mask0, whose set bits select
            // defaults, then null for the marker; with only book_score missing, 0f is passed for
            // bookScore but the constructor applies its own default.
            return localConstructor.newInstance(
                bookId,
                bookName,
                sectionId,
                bookStatus,
                bookChapters,
                lastChapterId,
                lastChapterTitle,
                bookCover,
                bookScore,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReminderBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("book_id")
            intAdapter.toJson(this, value_.bookId)
            name("book_name")
            stringAdapter.toJson(this, value_.bookName)
            name("section_id")
            intAdapter.toJson(this, value_.sectionId)
            name("book_status")
            intAdapter.toJson(this, value_.bookStatus)
            name("book_chapters")
            intAdapter.toJson(this, value_.bookChapters)
            name("last_chapter_id")
            intAdapter.toJson(this, value_.lastChapterId)
            name("last_chapter_title")
            stringAdapter.toJson(this, value_.lastChapterTitle)
            name("book_cover")
            // The key is written before the adapter is called, even when the cover is null.
            nullableImageModelAdapter.toJson(this, value_.bookCover)
            name("book_score")
            floatAdapter.toJson(this, value_.bookScore)
            endObject()
        }
    }
}
