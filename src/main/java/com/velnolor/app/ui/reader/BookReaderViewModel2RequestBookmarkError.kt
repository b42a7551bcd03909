/*
 * Error callback for the bookmark request, taking one Throwable and returning Unit.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2RequestBookmarkError(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        throw NullPointerException()
    }
}
