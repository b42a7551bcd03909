/*
 * Forwards a Book straight to bookSubject, without the extensionSubject Resource that
 * ObserverBookSuccessHandler also sends.
 */
package com.velnolor.app.ui.bookdetail

import app.model.Book

class RequestBookHandler(private val viewModel: BookDetailViewModel) : (Book) -> Unit {

    override fun invoke(book: Book) {
        viewModel.bookSubject.onNext(book)

    }
}
