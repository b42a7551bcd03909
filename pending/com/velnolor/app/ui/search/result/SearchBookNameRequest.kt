/*
 * Starts a name search for each given name. The repository's page is mapped to books, errors are
 * replaced through onErrorReturn, and each result goes to SearchBookByNameHandler.
 */
package com.velnolor.app.ui.search.result

import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter
import com.velnolor.app.ui.message.AnalyticsCallbacks
import com.velnolor.app.ui.reader.dialog.comment.FunctionConsumer
import io.reactivex.internal.observers.ConsumerSingleObserver

internal class SearchBookNameRequest(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(bookName: String) {
        val disposables = viewModel.disposables
        // Drops the previous name search before starting a new one
        viewModel.searchObserver?.let { disposables.remove(it) }
        val searchBook = viewModel.searchRepository.searchBookByName(bookName).map(BookDetailFunctionAdapter(21, SearchBookByNameMapper)).onErrorReturn(AnalyticsCallbacks(6)).doOnSuccess(FunctionConsumer(29, SearchBookByNameHandler(bookName, viewModel))).subscribe()
        // Stored so the next call can remove this subscription before starting its own.
        viewModel.searchObserver = searchBook as ConsumerSingleObserver
        // Registered with the view model's disposables so it is released along with the other
        // subscriptions.
        disposables.add(searchBook)
    }
}
