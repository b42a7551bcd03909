package com.velnolor.app.ui.bookdetail

import comment.Comment

object TotalCommentsAction : () -> List<Comment> {
    /**
     * Each call returns a new, empty, mutable list rather than a shared one.
     */
    override fun invoke(): List<Comment> {
        return ArrayList()
    }
}
