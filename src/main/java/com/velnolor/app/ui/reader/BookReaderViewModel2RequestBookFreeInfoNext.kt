/*
 * Receives a BookFreeInfo result as a one-argument callback returning Unit, typed as an arity-1
 * Lambda.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookFreeInfo

internal class BookReaderViewModel2RequestBookFreeInfoNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (BookFreeInfo) -> Unit {
    override fun invoke(bookFreeInfo: BookFreeInfo) {
        throw NullPointerException()
    }
}
