/*
 * Applies a successful vote locally without reading the response. It clears the voting flag, flips
 * the vote state and like count, then emits the comment on pageChangeSubject.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource
import comment.Comment
import app.model.Message2 as Message

class VoteCommentUpdater(
        private val comment: Comment,
        private val viewModel: CommentsViewModel
) : (Message) -> Unit {
    override fun invoke(response: Message) {
        comment.run {
            isVoting = false
            // For example, a voted comment with 5 likes becomes voteState 0 with 4 likes.
            if (isVoted) {
                voteState = 0
                likeCount--
            } else {
                voteState = 1
                likeCount++
            }
        }
        viewModel.pageChangeSubject.onNext(Resource.success(comment))
    }
}
