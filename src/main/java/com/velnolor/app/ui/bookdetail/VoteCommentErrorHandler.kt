/*
 * Ends a failed comment vote by clearing isVoting on the held comment, then sends two events on
 * replySubject: a success with p1, then the error.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import comment.Comment
import kotlin.Pair
import app.util.ModelMappersKt

class VoteCommentErrorHandler(private val comment: Comment, private val viewModel: BookDetailViewModel, private val p1: Pair<Int, Comment>) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        comment.isVoting = false
        // Sending p1 first lets the row redraw with isVoting cleared and its counts untouched
        // before the error arrives.
        viewModel.replySubject.onNext(Resource.success(p1))
        viewModel.replySubject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }

}
