/*
 * Callback that forwards each fetched Book to the view model's loadingSubject.
 */
package com.velnolor.app.ui.reader.end

import app.model.Book

class FetchBookOnNext(
    private val viewModel: EndViewModel
) : Function1<Book, Unit> {
    override fun invoke(book: Book) {
        viewModel.loadingSubject.onNext(book)
    }
}
