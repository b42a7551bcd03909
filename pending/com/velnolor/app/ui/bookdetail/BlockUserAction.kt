package com.velnolor.app.ui.bookdetail

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter
import io.reactivex.internal.operators.completable.j_2
import io.reactivex.internal.operators.single.f_2
import io.reactivex.internal.operators.single.g_2
import span.FixedSpanSize

/**
 * Blocks blockUserId. BlockUserHandler gets position and commentId, and failures go to
 * BlockUserErrorHandler along with the view model.
 */
class BlockUserAction(private val fragment: BookDetailFragment, private val position: Int, private val commentId: Int, private val blockUserId: String) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.reportBookViewModel
        val blocked = g_2(viewModel.repository.blockUser(blockUserId), Function1Adapter(8, BlockUserHandler(position, commentId)), 2)
        val completed = j_2(blocked, 1, FixedSpanSize(23), null)
        // subscribe() takes no callbacks, so only the handlers wired above see results.
        val disposable = f_2(completed, BookDetailFunctionAdapter(27, BlockUserErrorHandler(viewModel)), 1).subscribe()
        // Kept by the view model so the request is disposed with it
        viewModel.disposables.add(disposable)
    }
}
