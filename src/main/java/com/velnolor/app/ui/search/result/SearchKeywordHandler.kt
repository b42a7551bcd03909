/*
 * Runs when a keyword search page arrives. It starts ReaderBackgroundTask(5, viewModel, keyword)
 * on the io scheduler without waiting for it. It requests the search filter for the view model's
 * current page only when the keyword differs from the stored one, then stores the new keyword.
 */
package com.velnolor.app.ui.search.result

import app.framework.common.ui.reader_group.ReaderBackgroundTask
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter
import com.velnolor.app.ui.message.AnalyticsCallbacks
import app.model.BookPageSingle
import com.elritix.data.search.SearchDataRepository
import io.reactivex.schedulers.Schedulers

internal class SearchKeywordHandler(
    private val viewModel: SearchViewModel,
    private val keyword: String
) : (BookPageSingle) -> Unit {

    override fun invoke(bookPage: BookPageSingle) {
        io.reactivex.Completable.fromCallable(ReaderBackgroundTask(5, viewModel, keyword))
            .subscribeOn(Schedulers.io())
            .subscribe()
        // The filter is only requested again when the keyword changed
        if (viewModel.keyword != keyword) {
            viewModel.run {
                disposables.add(
                    (searchRepository as SearchDataRepository).searchFilter(page, this@SearchKeywordHandler.keyword).map(BookDetailFunctionAdapter(22, SearchFilterMapper)).onErrorReturn(AnalyticsCallbacks(7)).doOnSuccess(FunctionConsumer(0, SearchFilterResultSubscriber(viewModel))).subscribe()
                )
            }
        }
        // Must come after the comparison; storing first would make the check always false and skip
        // every filter request.
        viewModel.keyword = keyword
    }
}
