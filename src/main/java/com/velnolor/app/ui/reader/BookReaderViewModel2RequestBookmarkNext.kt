/*
 * Receives the list of bookmark items from a request as a one-argument callback.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookmarkItem

internal class BookReaderViewModel2RequestBookmarkNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (List<BookmarkItem>) -> Unit {
    override fun invoke(list: List<BookmarkItem>) {
        // An empty list takes its own path, apart from a non-empty one.
        if (list.isEmpty()) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
