/*
 * Pushes each observed book into the view model's refresh subject.
 */
package com.velnolor.app.ui.comment

import app.model.Book

class ObserverBookSubscriber(
    private val viewModel: CommentViewModel
) : (Book) -> Unit {
    override fun invoke(book: Book) {
        viewModel.refreshSubject.onNext(book)
    }
}
