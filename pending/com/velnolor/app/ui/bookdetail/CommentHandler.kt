package com.velnolor.app.ui.bookdetail

import app.model.BookPageSingle

class CommentHandler(private val receiver:BookDetailFragment):Function1<BookPageSingle, Unit> {
    override fun invoke(p1: BookPageSingle) {
        // The page replaces the list rather than appending to it. The total comes from the server.
        receiver.totalComments.clear()
        receiver.totalComments.addAll(p1.comments)
        receiver.controller.setComments(receiver.totalComments,p1.total)
    }
}
