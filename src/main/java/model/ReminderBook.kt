package model

import app.model.BookCover2

/** One book of the reminder list: its shelf facts, its last chapter, its cover and its score. */
data class ReminderBook(
    val bookId: Int,
    val bookName: String,
    val sectionId: Int,
    val bookStatus: Int,
    val bookChapters: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val cover: BookCover2?,
    val score: Float
)
