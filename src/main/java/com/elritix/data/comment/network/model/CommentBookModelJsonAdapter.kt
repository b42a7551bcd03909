/*
 * Maps CommentBookModel to and from JSON through Moshi. fromJson reads the object once, routes
 * each known key to a shared int, string or nullable ImageModel adapter and clears that key's bit
 * in mask0. Afterwards it calls the primary constructor when all six keys were seen, and otherwise
 * the default-argument constructor cached in constructorRef. toJson writes all six keys in a fixed
 * order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

internal class CommentBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentBookModel>() {
    /**
     * A name's index here is both the selectName result and the mask bit its branch clears, so any
     * reordering must be mirrored in the branches and mask constants below.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "book_name",
        "book_status",
        "class_name",
        "book_words",
        "book_cover",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(CommentBookModel)").toString()
    }

    override fun fromJson(reader: JsonReader): CommentBookModel {
        var bookId = 0
        var bookName: String? = null
        var bookStatus = 0
        var className: String? = null
        var bookWords = 0
        var cover: ImageModel? = null
        // Every set bit means use the default: reading only book_id and book_name gives -1 and -2
        // and -3 = -4, so bits 2 to 5 stay set and the other four properties take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a non-null property throws rather than taking the
                    // default; a repeated key overwrites the earlier value.
                    bookId = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and -2
                }
                2 -> {
                    bookStatus = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and -5
                }
                1 -> {
                    bookName = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and -3
                }
                3 -> {
                    className = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    bookWords = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookWords", "book_words", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    // Null is accepted and still clears bit 5, giving the same result as the
                    // default.
                    cover = this.nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor directly
        if (mask0 == -64) {
            // The casts hold because -64 means both string branches ran, and each of them rejects
            // null.
            return CommentBookModel(
                bookId = bookId,
                bookName = bookName as String,
                bookStatus = bookStatus,
                className = className as String,
                bookWords = bookWords,
                cover = cover
            )
        }
        val current: Constructor<CommentBookModel>? = this.constructorRef
        // Concurrent first calls may each look the constructor up; any lookup returns an
        // equivalent one, so either write can be kept.
        val localConstructor: Constructor<CommentBookModel> = current ?: CommentBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, ImageModel::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Null strings reach only slots whose mask bit is set, where the constructor uses the
        // default instead; the final null fills the marker parameter.
        return (localConstructor.newInstance(bookId, bookName, bookStatus, className, bookWords, cover, Integer.valueOf(mask0), null))
    }

    override fun toJson(writer: JsonWriter, commentBookModel: CommentBookModel?) {
        // A null model throws instead of writing JSON null.
        val value_ = commentBookModel ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        this.intAdapter.toJson(writer, value_.bookId)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value_.bookName)
        writer.name("book_status")
        this.intAdapter.toJson(writer, value_.bookStatus)
        writer.name("class_name")
        this.stringAdapter.toJson(writer, value_.className)
        writer.name("book_words")
        this.intAdapter.toJson(writer, value_.bookWords)
        writer.name("book_cover")
        this.nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.endObject()
    }
}
