/*
 * Acts as a one-argument function that maps a chapter's BookmarkEntity list to Bookmark values in
 * the same order; empty input gives empty output.
 */
package com.elritix.data

import entity.BookmarkEntity
import model.Bookmark

internal object BookmarkDataRepositoryRxBookmarksByChapter1 : Function1<List<BookmarkEntity>, List<Bookmark>> {
    override fun invoke(it: List<BookmarkEntity>): List<Bookmark> {
        return it.map { b -> b.toBookmark() }
    }
}
