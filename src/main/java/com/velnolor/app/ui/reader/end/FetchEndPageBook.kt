/*
 * Requests one page of end-page books for the view model's bookId at the given offset, five per
 * page. Failures go to FetchEndPageBookError, and successes go to FetchEndPageBookOnNext, which
 * may request the next offset.
 */
package com.velnolor.app.ui.reader.end

import app.model.BookInfo
import com.elritix.data.RecommendDataRepository
import io.reactivex.Single

class FetchEndPageBook(
    private val viewModel: EndViewModel
) : Function1<Int, Single<BookInfo>> {
    override fun invoke(offset: Int): Single<BookInfo> {
        // The cast throws ClassCastException unless dataSource is a RecommendDataRepository.
        return (viewModel.dataSource as RecommendDataRepository)
            .getEndPageBooks(viewModel.bookId, offset, 5, 1)
            .doOnError(FetchEndPageBookError(viewModel))
            .doOnSuccess(FetchEndPageBookOnNext(viewModel, offset))
    }
}
