/*
 * Converts a ReminderBookListModel into a ReminderBookList whose books are collected into a new
 * ArrayList, one ReminderBook per entry, in order.
 */
package com.elritix.data

import model.ReminderBook
import app.model.ReminderBookList
import app.util.ImageMapper
import com.elritix.data.network.model.ReminderBookListModel

object ReminderBookListMapper :
    (ReminderBookListModel) -> ReminderBookList {
    override fun invoke(it: ReminderBookListModel): ReminderBookList {
        // Each cover goes through ImageMapper.mapImage only when it is non-null, and a missing
        // cover stays null.
        return ReminderBookList(ArrayList(it.list.map { book ->
            ReminderBook(
                book.bookId,
                book.bookName,
                book.sectionId,
                book.bookStatus,
                book.bookChapters,
                book.lastChapterId,
                book.lastChapterTitle,
                book.bookCover?.let { ImageMapper.mapImage(it) },
                book.bookScore
            )
        }))
    }
}
