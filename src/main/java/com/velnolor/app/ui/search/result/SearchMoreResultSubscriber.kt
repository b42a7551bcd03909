package com.velnolor.app.ui.search.result

import app.model.BookPageSingle
import resource.Resource

internal class SearchMoreResultSubscriber(private val viewModel: SearchViewModel) : (Resource<BookPageSingle>) -> Unit {
    override fun invoke(resource: Resource<BookPageSingle>) {
        viewModel.bookListSubject.onNext(resource)
        // The page follows nextPage; with no data it stays.
        viewModel.page = resource.data?.nextPage ?: viewModel.page
    }
}
