/*
 * Forwards a like click on a comment, together with its list position, to the book view model's
 * vote click subject.
 */
package com.velnolor.app.ui.bookdetail

import comment.Comment

internal class AddLikeAction(private val fragment: BookDetailFragment, private val position: Int, private val comment: Comment) : Function0<Unit> {
    override fun invoke() {
        val bookViewModel = fragment.bookViewModel
        bookViewModel.voteClickSubject.onNext(Pair<Int, Comment>(position, comment))
    }
}
