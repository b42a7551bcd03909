/*
 * Blocks a user from a book detail comment when invoked, by asking the report view model's
 * repository to block the given id and subscribing to the result.
 */
package com.velnolor.app.ui.bookdetail

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter
import io.reactivex.Single
import span.FixedSpanSize

class BlockUserAction(private val fragment: BookDetailFragment, private val position: Int, private val commentId: Int, private val blockUserId: String) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.reportBookViewModel
        val blocked = viewModel.repository.blockUser(blockUserId).map(Function1Adapter(8, BlockUserHandler(position, commentId)))
        // onErrorReturn turns a failed block request into a fallback value, so the doOnSuccess
        // step below runs whether the request succeeds or fails.
        val completed = blocked.onErrorReturn(FixedSpanSize(23))
        val disposable = completed.doOnSuccess(BookDetailFunctionAdapter(27, BlockUserErrorHandler(viewModel))).subscribe()
        // Kept by the view model so the request is disposed with it
        viewModel.disposables.add(disposable)
    }
}
