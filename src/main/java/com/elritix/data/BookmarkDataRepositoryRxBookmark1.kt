/*
 * Acts as a one-argument function that converts one BookmarkEntity to a Bookmark via its
 * toBookmark extension.
 */
package com.elritix.data

import entity.BookmarkEntity
import model.Bookmark

internal object BookmarkDataRepositoryRxBookmark1 : Function1<BookmarkEntity, Bookmark> {
    override fun invoke(it: BookmarkEntity): Bookmark {
        return it.toBookmark()
    }
}
