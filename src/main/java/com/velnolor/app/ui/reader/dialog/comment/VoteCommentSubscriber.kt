/*
 * Toggles a vote: an unvoted comment is sent as an agree and a voted one as a withdrawal. The
 * request goes through the repository, which must be a CommentDataRepository for the cast to
 * succeed. VoteCommentUpdater handles success and VoteCommentErrorHandler handles failure. The
 * subscription is added to the view model's disposables.
 */
package com.velnolor.app.ui.reader.dialog.comment

import com.elritix.data.comment.CommentDataRepository
import comment.Comment

class VoteCommentSubscriber(private val viewModel: CommentsViewModel) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        viewModel.run {
            val isAgree = !comment.isVoted
            (commentRepository as CommentDataRepository).voteComment(comment.id, isAgree)
                    .doOnSuccess(VoteCommentUpdater(comment, this))
                    .doOnError(VoteCommentErrorHandler(comment, this))
                    .subscribe()
        }.let(viewModel.disposables::add)
    }
}
