/*
 * Supplies a new, empty mutable comment list on each call.
 */
package com.velnolor.app.ui.bookdetail

import comment.Comment

object TotalCommentsAction : () -> MutableList<Comment> {
    override fun invoke(): MutableList<Comment> {
        return ArrayList()
    }
}
