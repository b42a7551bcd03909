package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookInfo2
import io.reactivex.SingleSource
/**
 * Arity 1 matches the single BookInfo2 parameter; the result type is SingleSource.
 */
internal class BookReaderViewModel2RefreshChapterMapPrize(viewModel: ReaderBaseViewModel) :
    Lambda<SingleSource<*>>(1), (BookInfo2) -> SingleSource<*> {
    override fun invoke(book: BookInfo2): SingleSource<*> {
        throw NullPointerException()
    }
}
