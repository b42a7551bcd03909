/*
 * Publishes search results for tag. A page with books is cached in tagBooksCache and emitted as
 * success. A missing or empty page emits an error with code 0.
 */
package com.velnolor.app.ui.exclusive

import app.model.BookPageSingle
import resource.Resource

internal class SearchBookOnNext(private val viewModel: ExclusiveViewModel, private val tag: String) : (Resource<BookPageSingle>) -> Unit {

    override fun invoke(it: Resource<BookPageSingle>) {
        val bookPageSingle = it.data
        if (bookPageSingle != null && bookPageSingle.books.isNotEmpty()) {
            // The cache and the emitted Resource each get their own mutable copy.
            viewModel.tagBooksCache[tag] = bookPageSingle.books.toMutableList()
            viewModel.tagBooksSubject.onNext(Resource.success(bookPageSingle.books.toMutableList()))
        } else viewModel.tagBooksSubject.onNext(Resource.error(0, ""))
    }
}
