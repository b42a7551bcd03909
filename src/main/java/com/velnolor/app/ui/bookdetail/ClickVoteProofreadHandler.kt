/*
 * Marks the comment at the given list position as voted by replacing it with a copy whose voted
 * flag is set, then pushes the whole list to the controller.
 */
package com.velnolor.app.ui.bookdetail

import comment.Comment

internal class ClickVoteProofreadHandler(private val fragment: BookDetailFragment) : Function1<Pair<Int, Comment>, Unit> {
    override fun invoke(pair: Pair<Int, Comment>) {
        fragment.totalComments[pair.first] = pair.second.copy().apply { voted = true }

        fragment.controller.setComments(fragment.totalComments, fragment.totalComments.size)
    }
}
