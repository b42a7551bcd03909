/*
 * Maps CommentChapterModel to and from JSON through Moshi. Each of three keys is read through a
 * shared int or string adapter and clears one bit of mask0. A full set of keys goes to the primary
 * constructor, and anything less goes to the cached default-argument constructor. toJson writes
 * chapter_id, book_id and chapter_title in that order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

internal class CommentChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentChapterModel>() {
    private val options = JsonReader.Options.of(
        "chapter_id",
        "book_id",
        "chapter_title",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(CommentChapterModel)").toString()
    }

    override fun fromJson(reader: JsonReader): CommentChapterModel {
        var id = 0
        var bookId = 0
        var title: String? = null
        // Bits 0, 1 and 2 track chapter_id, book_id and chapter_title; with only chapter_title
        // present mask0 ends as -1 and -5 = -5, so id and bookId default to 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "chapter_id", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    bookId = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    // A null title throws; a missing one leaves bit 2 set so the default empty
                    // string is used.
                    title = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "chapter_title", reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor directly
        if (mask0 == -8) {
            // -8 is -1 with the three low bits cleared, reached only when every key was read, so
            // the cast cannot see null.
            return CommentChapterModel(id, bookId, title as String)
        }
        val current: Constructor<CommentChapterModel>? = this.constructorRef
        val localConstructor: Constructor<CommentChapterModel> = current ?: CommentChapterModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker parameter.
        return (localConstructor.newInstance(id, bookId, title, Integer.valueOf(mask0), null))
    }

    override fun toJson(writer: JsonWriter, commentChapterModel: CommentChapterModel?) {
        // Passing null throws; callers that need JSON null must wrap the adapter with nullSafe.
        val value_ = commentChapterModel ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chapter_id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("book_id")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.bookId))
        writer.name("chapter_title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
