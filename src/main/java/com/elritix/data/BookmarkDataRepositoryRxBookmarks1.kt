/*
 * Acts as a one-argument function that maps a list of BookmarkEntity to BookmarkItem values,
 * keeping order; an empty list yields an empty list.
 */
package com.elritix.data

import entity.BookmarkEntity
import app.model.BookmarkItem as Bookmark

internal object BookmarkDataRepositoryRxBookmarks1 : Function1<List<BookmarkEntity>, List<Bookmark>> {
    override fun invoke(it: List<BookmarkEntity>): List<Bookmark> {
        return it.map { b -> b.toBookmark() }
    }
}
