package com.velnolor.app.ui.bookdetail

import app.model.BookPageSingle

class CommentHandler(private val viewModel: BookDetailViewModel) : (BookPageSingle) -> Unit {

    override fun invoke(bookPageSingle: BookPageSingle) {
        // Each comment page is forwarded unwrapped to commentSubject.
        viewModel.commentSubject.onNext(bookPageSingle)
    }
}
