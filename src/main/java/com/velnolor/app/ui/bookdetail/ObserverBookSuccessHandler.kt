/*
 * Publishes a loaded Book twice, first wrapped as a success Resource on extensionSubject, then
 * unwrapped on bookSubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.Book

class ObserverBookSuccessHandler(private val viewModel: BookDetailViewModel) : (Book) -> Unit {

    override fun invoke(book: Book) {
        viewModel.extensionSubject.onNext(Resource.success(book))
        viewModel.bookSubject.onNext(book)
    }
}
