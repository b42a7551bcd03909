/*
 * Converts PremiumBookModel to and from a JSON object with the keys book_cover, book_id,
 * book_name, premium and status. fromJson reads each value through the matching member adapter and
 * clears a mask bit for each non-null field it reads. It then chooses between the plain
 * constructor and a reflected one that supplies defaults for missing fields. toJson writes all
 * five keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PremiumBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_cover", "book_id", "book_name", "premium", "status")
    /**
     * Only book_cover uses a nullable adapter, so a JSON null or a missing key leaves bookCover
     * null without an error.
     */
    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> = moshi.adapter(BookCoverModel::class.java, emptySet(), "bookCover")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<PremiumBookModel>? = null

    override fun fromJson(reader: JsonReader): PremiumBookModel {
        reader.beginObject()
        var bookCover: BookCoverModel? = null
        var bookId: Int? = 0
        // bookName may stay null because it goes to a reference parameter; the Int locals start at
        // 0 because newInstance cannot unbox null into an int.
        var bookName: String? = null
        var premium: Int? = 0
        var status: Int? = 0
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask bit is cleared here, so bit 0 always stays set, and bookCover is passed
                // as read in both constructor calls.
                0 -> bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for any of the four non-null fields throws instead of using that
                    // field's default.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    premium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1e covers bits 1 to 4, so the test expects those four cleared and bit 0 still set.
        // Example: when book_id, book_name, premium and status are all present, -1 and ~0x1e gives
        // -31, which equals 0x1e.inv() whatever book_cover held.
        if (mask0 == 0x1e.inv()) {
            return PremiumBookModel(bookCover, bookId as Int, bookName as String, premium as Int, status as Int)
        } else {
            // Missing values fall back to the defaults of the synthetic constructor.
            val localConstructor: Constructor<PremiumBookModel> = this.constructorRef
                ?: PremiumBookModel::class.java.getDeclaredConstructor(BookCoverModel::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Five values, then the mask, then null for the marker parameter, in the order of the
            // types looked up above.
            return localConstructor.newInstance(bookCover, bookId, bookName, premium, status, mask0, null)
        }
    }

    /**
     * A null model throws, while a null bookCover inside a model goes through its nullable
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: PremiumBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 38 is 21 + 16 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PremiumBookModel").append(')')
    }
}
