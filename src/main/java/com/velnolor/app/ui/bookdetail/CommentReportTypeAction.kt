/*
 * Reports a comment with the report type picked in the dialog, sends it through the report view
 * model's repository and subscribes to the outcome.
 */
package com.velnolor.app.ui.bookdetail

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter
import io.reactivex.Single
import span.FixedSpanSize

class CommentReportTypeAction(private val fragment: BookDetailFragment, private val commentId: Int) : (Int) -> Unit {
    override fun invoke(type: Int) {
        val viewModel = fragment.reportBookViewModel
        val reported = viewModel.repository.reportComment(commentId, type).map(Function1Adapter(6, ReportCommentHandler))
        // A failed report is mapped to a fallback value, so the doOnSuccess handler runs for both
        // success and failure.
        val completed = reported.onErrorReturn(FixedSpanSize(21))
        val disposable = completed.doOnSuccess(BookDetailFunctionAdapter(25, ReportCommentErrorHandler(viewModel))).subscribe()
        // Kept by the view model so the request is disposed with it
        viewModel.disposables.add(disposable)
    }
}
