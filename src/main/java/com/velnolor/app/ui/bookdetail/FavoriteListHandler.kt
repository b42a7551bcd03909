/*
 * Pushes true to loadingSubject when the ExtendBookShelf list has at least one item, and false
 * when it is empty.
 */
package com.velnolor.app.ui.bookdetail

import app.model.ExtendBookShelf

class FavoriteListHandler(private val viewModel: BookDetailViewModel) :
        (List<ExtendBookShelf>) -> Unit {

    override fun invoke(extendBookShelfList: List<ExtendBookShelf>) {
        viewModel.loadingSubject.onNext(extendBookShelfList.isNotEmpty())
    }
}
