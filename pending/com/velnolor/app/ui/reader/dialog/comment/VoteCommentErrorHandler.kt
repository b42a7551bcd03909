package com.velnolor.app.ui.reader.dialog.comment

import android.support.v4.media.session.a
import resource.Resource
import app.util.ModelMappersKt
import dc.Comment

class VoteCommentErrorHandler(
        private val comment: Comment,
        private val viewModel: CommentsViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // On failure vote state and count stay unchanged; only the in-progress flag is cleared.
        comment.isVoting = false
        viewModel.pageChangeSubject.onNext(Resource.success(comment))
        a.B(throwable, ModelMappersKt.toResolvedError(throwable).code, viewModel.pageChangeSubject)
    }
}
