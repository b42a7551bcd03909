/*
 * Applies a successful vote to the held comment by clearing isVoting and flipping the like, then
 * publishes p1 on replySubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import comment.Comment
import app.model.Message2
import kotlin.Pair

class VoteCommentSuccessHandler(private val comment: Comment, private val viewModel: BookDetailViewModel, private val p1: Pair<Int, Comment>) : (Message2) -> Unit {

    override fun invoke(t: Message2) {
        comment.isVoting = false
        // isLiked as it stands now picks the direction: when it is true, voteState becomes 0 and
        // likeCount goes from 5 to 4; otherwise voteState becomes 1 and 5 becomes 6.
        if (comment.isLiked) {
            comment.voteState = 0
            comment.likeCount--
        } else {
            comment.voteState = 1
            comment.likeCount++
        }
        viewModel.replySubject.onNext(Resource.success(p1))
    }
}
