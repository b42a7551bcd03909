package com.velnolor.app.ui.reader.end

import app.model.BookInfo
import kotlin.math.min

class FetchEndPageBookOnNext(
    private val viewModel: EndViewModel,
    private val offset: Int
) : Function1<BookInfo, Unit> {
    override fun invoke(it: BookInfo) {
        viewModel.recommendSubject.onNext(it)
        // Request the next page until the last one, at most five pages in total
        if (offset < min(it.totalPages - 1, 4)) {
            viewModel.refreshSubject.onNext(offset + 1)
        } else {
            viewModel.recommendSubject.onComplete()
        }
    }
}
