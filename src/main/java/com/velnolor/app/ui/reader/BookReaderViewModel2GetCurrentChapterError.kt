/*
 * Error callback taking a single Throwable and returning Unit, typed as an arity-1 Lambda.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2GetCurrentChapterError(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        throw NullPointerException()
    }
}
