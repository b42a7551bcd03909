package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookInfo2
import nd.a0_2

/**
 * Arity 1 matches the single BookInfo2 parameter; the result type is a0_2.
 */
internal class BookReaderViewModel2PrepareMapPrize(viewModel: ReaderBaseViewModel) :
    Lambda<a0_2>(1), (BookInfo2) -> a0_2 {
    override fun invoke(book: BookInfo2): a0_2 {
        throw NullPointerException()
    }
}
