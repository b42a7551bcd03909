/*
 * Emits a search result page on resultSubject, then sets pageIndex from that page, falling back to
 * 0 when data or index is missing.
 */
package com.velnolor.app.ui.home.tag

import app.model.BookPageSingle
import resource.Resource

class SearchResultBookConsumer(private val viewModel: TagSearchViewModel)
    : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        viewModel.resultSubject.onNext(resource as Resource<app.model.BookPageSingle>)
        val bookPage = resource.data as BookPageSingle?
        viewModel.pageIndex = bookPage?.index ?: 0
    }
}
