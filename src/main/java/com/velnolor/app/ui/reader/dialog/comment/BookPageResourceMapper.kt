/*
 * Maps a loaded comment page to a Resource: code 0 ends paging, an empty page with a negative
 * cursor after the first page is empty, and anything else is success.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource
import app.model.BookPageSingle

class BookPageResourceMapper(private val viewModel: CommentsViewModel) : (BookPageSingle) -> Resource<*> {
    override fun invoke(result: BookPageSingle): Resource<*> = when {
        result.code == 0 -> Resource.end()
        // A null cursor yields false. For example, cursor "-1", pageIndex 3 and no comments give
        // empty.
        result.cursor?.toInt()?.let { it < 0 && viewModel.pageIndex != 0 && result.comments.isEmpty() } ?: false -> Resource.empty()
        else -> Resource.success(result)
    }
}
