/*
 * Publishes a search result on loadingSubject and sets page to its nextPage. The page resets to 0
 * when the data or nextPage is null, unlike SearchMoreResultSubscriber, which keeps the old page.
 */
package com.velnolor.app.ui.search.result

import app.model.BookPageSingle
import resource.Resource

internal class SearchResultSubscriber(private val viewModel: SearchViewModel) : (Resource<BookPageSingle>) -> Unit {
    override fun invoke(resource: Resource<BookPageSingle>) {
        viewModel.loadingSubject.onNext(resource)
        viewModel.page = resource.data?.nextPage ?: 0
    }
}
