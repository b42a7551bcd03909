/*
 * Holds the chapter a comment refers to, read from the JSON keys chapter_id, book_id and
 * chapter_title; missing keys leave 0 or an empty title.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentChapterModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val title: String = ""
) {
    /**
     * Yields for example CommentChapterModel(id=3, bookId=7, title=Prologue).
     */
    override fun toString(): String {
        return buildString {
            append("CommentChapterModel(id=")
            append(id)
            append(", bookId=")
            append(bookId)
            append(", title=")
            append(title)
            append(')')
        }
    }
}
