package com.velnolor.app.ui.comment

import app.model.BookPageSingle
import com.google.android.gms.measurement.internal.u_2
import resource.Resource

class GetAllCommentsMapper(
    private val viewModel: CommentViewModel
) : (BookPageSingle) -> Resource<*> {
    /**
     * total == 0 is tested first, so an empty result never reaches the paging check.
     */
    override fun invoke(result: BookPageSingle): Resource<*> {
        return when {
            result.total == 0 -> u_2.g()
            // Elvis binds tighter than <, so a null next counts as 0 and skips this branch.
            result.next ?: 0 < 0 && viewModel.page != 0 && result.items.isEmpty() -> u_2.b()
            else -> u_2.l(result)
        }
    }
}
