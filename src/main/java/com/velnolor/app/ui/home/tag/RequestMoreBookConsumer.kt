package com.velnolor.app.ui.home.tag

import app.model.BookPageSingle
import resource.Resource

class RequestMoreBookConsumer(private val viewModel: TagSearchViewModel)
    : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        viewModel.moreResultSubject.onNext(resource as Resource<BookPageSingle>)
        // Missing data or a null index keeps the current page index.
        val bookPage = resource.data as BookPageSingle?
        viewModel.pageIndex = bookPage?.index ?: viewModel.pageIndex
    }
}
