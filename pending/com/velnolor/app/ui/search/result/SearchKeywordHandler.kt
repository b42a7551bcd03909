package com.velnolor.app.ui.search.result

import app.framework.common.ui.reader_group.ReaderBackgroundTask
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter
import com.velnolor.app.ui.message.AnalyticsCallbacks
import app.model.BookPageSingle
import io.reactivex.schedulers.Schedulers

internal class SearchKeywordHandler(
    private val viewModel: SearchViewModel,
    private val keyword: String
) : (BookPageSingle) -> Unit {

    /**
     * The background task for this keyword is scheduled on every call, whether or not the keyword
     * changed.
     */
    override fun invoke(bookPage: BookPageSingle) {
        io.reactivex.internal.operators.completable.d_2(ReaderBackgroundTask(5, viewModel, keyword), 1)
            .g(Schedulers.io())
            .d()
        // The filter is only requested again when the keyword changed
        if (viewModel.keyword != keyword) {
            viewModel.run {
                // Added to disposables so it shares the view model's subscription lifetime.
                disposables.add(
                    io.reactivex.internal.operators.single.f_2(
                        io.reactivex.internal.operators.completable.j_2(
                            io.reactivex.internal.operators.single.g_2(
                                searchRepository.searchFilter(page, this@SearchKeywordHandler.keyword),
                                BookDetailFunctionAdapter(22, SearchFilterMapper),
                                2
                            ),
                            1,
                            AnalyticsCallbacks(7),
                            null
                        ),
                        SearchConsumerAdapter(0, SearchFilterResultSubscriber(viewModel)),
                        1
                    ).subscribe()
                )
            }
        }
        // Set after the check; assigning earlier would make the keywords always equal and the
        // filter never reload.
        viewModel.keyword = keyword
    }
}
