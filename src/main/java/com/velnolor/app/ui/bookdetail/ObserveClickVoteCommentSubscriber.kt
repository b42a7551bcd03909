package com.velnolor.app.ui.bookdetail

import comment.Comment
import kotlin.Pair

class ObserveClickVoteCommentSubscriber(private val viewModel: BookDetailViewModel) : (Pair<Int, Comment>) -> Unit {

    override fun invoke(p1: Pair<Int, Comment>) {
        // Sends the opposite of the current like state and registers the call in disposable. Local
        // counts change only in the handlers.
        viewModel.disposables.add(
                viewModel.commentRepository.submitCommentLike(
                        p1.second.id,
                        !p1.second.isLiked)
                        .doOnSuccess(VoteCommentSuccessHandler(p1.second, viewModel, p1))
                        .doOnError(VoteCommentErrorHandler(p1.second, viewModel, p1))
                        .subscribe())
    }
}
