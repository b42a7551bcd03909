package com.velnolor.app.ui.bookdetail

import comment.Comment
import kotlin.Pair

class ObserveClickVoteCommentSubscriber(private val viewModel: BookDetailViewModel) : (Pair<Int, Comment>) -> Unit {

    override fun invoke(p1: Pair<Int, Comment>) {
        // Sends the opposite of the current like state and registers the call in disposable. Local
        // counts change only in the handlers, on a copy: the shown row keeps its comment until the
        // answer reaches the page on replySubject (main thread), which puts a copy of it in the list.
        val answer = Pair(p1.first, p1.second.copy())
        viewModel.disposables.add(
                viewModel.commentRepository.submitCommentLike(
                        p1.second.id,
                        !p1.second.isLiked)
                        .doOnSuccess(VoteCommentSuccessHandler(answer.second, viewModel, answer))
                        .doOnError(VoteCommentErrorHandler(answer.second, viewModel, answer))
                        .subscribe())
    }
}
