/*
 * Handles a failed vote. It clears the comment's voting flag and emits the comment as success on
 * pageChangeSubject, so its row redraws unchanged. It then emits an error Resource carrying the
 * resolved error's code and description.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource
import app.util.ModelMappersKt
import comment.Comment

class VoteCommentErrorHandler(
        private val comment: Comment,
        private val viewModel: CommentsViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        comment.isVoting = false
        viewModel.pageChangeSubject.onNext(Resource.success(comment))
        viewModel.pageChangeSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }
}
