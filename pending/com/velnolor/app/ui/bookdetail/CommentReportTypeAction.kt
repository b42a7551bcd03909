package com.velnolor.app.ui.bookdetail

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter
import io.reactivex.internal.operators.completable.j_2
import io.reactivex.internal.operators.single.f_2
import io.reactivex.internal.operators.single.g_2
import span.FixedSpanSize

/**
 * CommentReportDialog calls this with the chosen report type, which is sent to the repository with
 * commentId.
 */
class CommentReportTypeAction(private val fragment: BookDetailFragment, private val commentId: Int) : (Int) -> Unit {
    override fun invoke(type: Int) {
        val viewModel = fragment.reportBookViewModel
        val reported = g_2(viewModel.repository.reportComment(commentId, type), Function1Adapter(6, ReportCommentHandler), 2)
        val completed = j_2(reported, 1, FixedSpanSize(21), null)
        // Failures go to ReportCommentErrorHandler along with the view model. subscribe() itself
        // takes no callbacks.
        val disposable = f_2(completed, BookDetailFunctionAdapter(25, ReportCommentErrorHandler(viewModel)), 1).subscribe()
        // Kept by the view model so the request is disposed with it
        viewModel.disposables.add(disposable)
    }
}
