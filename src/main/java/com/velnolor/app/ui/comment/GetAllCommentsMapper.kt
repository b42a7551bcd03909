/*
 * Maps a fetched comment page to a resource. A zero total gives empty. A negative nextPage with no
 * data, on a page other than the first, gives end. A null nextPage counts as 0. Anything else
 * succeeds.
 */
package com.velnolor.app.ui.comment

import app.model.BookPageSingle
import resource.Resource

class GetAllCommentsMapper(
    private val viewModel: CommentViewModel
) : (BookPageSingle) -> Resource<*> {
    override fun invoke(result: BookPageSingle): Resource<*> {
        return when {
            result.total == 0 -> Resource.empty()
            result.nextPage ?: 0 < 0 && viewModel.page != 0 && result.data.isEmpty() -> Resource.end()
            else -> Resource.success(result)
        }
    }
}
