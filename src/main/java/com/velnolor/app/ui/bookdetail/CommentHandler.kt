/*
 * Handles a loaded comment page in one of two ways: built with a view model, it forwards the page
 * to the comment subject; built with a fragment, it replaces the fragment's comment list and
 * redraws it.
 */
package com.velnolor.app.ui.bookdetail

import app.model.BookPageSingle

class CommentHandler private constructor(
    private val receiver: BookDetailFragment?,
    private val viewModel: BookDetailViewModel?
) : Function1<BookPageSingle, Unit> {

    constructor(receiver: BookDetailFragment) : this(receiver, null)

    constructor(viewModel: BookDetailViewModel) : this(null, viewModel)

    override fun invoke(p1: BookPageSingle) {
        if (viewModel != null) {
            viewModel.commentSubject.onNext(p1)
            return
        }
        // Each public constructor sets exactly one field, so receiver is present once viewModel is
        // null.
        val receiver = receiver!!
        receiver.totalComments.clear()
        receiver.totalComments.addAll(p1.comments)
        receiver.controller.setComments(receiver.totalComments,p1.total)
    }
}
