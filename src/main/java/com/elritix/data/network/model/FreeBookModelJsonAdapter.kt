/*
 * Converts FreeBookModel to and from a JSON object with Moshi. fromJson matches each key against
 * the options table, reads the value through a per-type delegate adapter, and records in mask0
 * which of the ten properties it saw. When all ten were seen it calls the primary constructor;
 * otherwise it calls the defaults-taking constructor through reflection, cached in constructorRef
 * after the first lookup. toJson writes all ten keys in a fixed order. The delegate adapters are
 * built once per instance from the Moshi passed in, and properties of the same type share one.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FreeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeBookModel>() {

    /**
     * Key order here fixes the indexes selectName returns, so the when branches in fromJson must
     * keep the same order; a key not in this list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_cover", "book_id", "book_name", "book_score",
                "book_update", "class_name", "limit_end_time", "section_id", "subclass_id",
                "update_time")

    /**
     * Declared nullable so an explicit JSON null for book_cover is accepted instead of throwing.
     */
    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> =
            moshi.adapter(BookCoverModel::class.java, emptySet(), "bookCover")

    /**
     * Names the first property that uses it; sectionId and subclassId reuse the same adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookName")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "bookScore")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "bookUpdate")

    @Volatile
    private var constructorRef: Constructor<FreeBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FreeBookModel)"

    override fun fromJson(reader: JsonReader): FreeBookModel {
        // Primitive-typed locals start at 0 rather than null because the reflective call unboxes
        // them into primitive parameters; String locals may stay null since the defaults
        // constructor replaces them when their bit is set.
        var bookCover: BookCoverModel? = null
        var bookId: Int? = 0
        var bookName: String? = null
        var bookScore: Double? = 0.0
        var bookUpdate: Long? = 0L
        var className: String? = null
        var limitEndTime: Long? = 0L
        var sectionId: Int? = 0
        var subclassId: Int? = 0
        var updateTime: Long? = 0L
        // Each read property clears its bit; set bits select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null is stored as is and the bit is still cleared, so an explicit null and a
                    // missing key both end as null.
                    bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null for a non-null property fails the whole parse with the exception
                    // Util.unexpectedNull builds, which names both the Kotlin property and the
                    // JSON key.
                    bookId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bookScore = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    bookUpdate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookUpdate", "book_update", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    className = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    limitEndTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("limitEndTime", "limit_end_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sectionId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    subclassId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subclassId", "subclass_id", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 9 from -1 leaves -1024, which is 0x3ff.inv(); any other value
        // means at least one key was absent. For example, reading only book_id and book_name gives
        // -1 and ~0x2 and ~0x4 = -7, so the else branch runs and the other eight properties take
        // their defaults.
        if (mask0 == 0x3ff.inv()) {
            // Every property was present.
            return FreeBookModel(
                bookCover = bookCover,
                bookId = bookId as Int,
                bookName = bookName as String,
                bookScore = bookScore as Double,
                bookUpdate = bookUpdate as Long,
                className = className as String,
                limitEndTime = limitEndTime as Long,
                sectionId = sectionId as Int,
                subclassId = subclassId as Int,
                updateTime = updateTime as Long
            )
        } else {
            // Matches the constructor that takes the ten properties, then an Int bitmask, then a
            // marker argument; each set bit in the mask makes it use that property's declared
            // default instead of the passed value.
            val localConstructor: Constructor<FreeBookModel> = this.constructorRef
                    ?: FreeBookModel::class.java.getDeclaredConstructor(
                        BookCoverModel::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Double::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments go in declaration order, then mask0, then null for the marker slot; values
            // passed for set bits are ignored, which is why the placeholder nulls and zeros above
            // do no harm.
            return localConstructor.newInstance(
                bookCover,
                bookId,
                bookName,
                bookScore,
                bookUpdate,
                className,
                limitEndTime,
                sectionId,
                subclassId,
                updateTime,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null model; callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FreeBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written every time, in the same order as the options table, whether or
        // not a value equals its default; bookCover is passed to its adapter even when null.
        writer.beginObject()
        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, value_.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value_.bookScore)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.bookUpdate)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("limit_end_time")
        longAdapter.toJson(writer, value_.limitEndTime)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value_.subclassId)
        writer.name("update_time")
        longAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
