/*
 * Sends the first page's result (pageIndex 0) to loadingSubject and later pages to voteSubject. It
 * then stores the returned cursor as the next pageIndex, falling back to 0 when the cursor is
 * missing or not numeric.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource
import app.model.BookPageSingle

class CommentPageConsumer(private val viewModel: CommentsViewModel) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        when (viewModel.pageIndex) {
            0 -> viewModel.loadingSubject.onNext(value)
            else -> viewModel.voteSubject.onNext(value)
        }
        viewModel.pageIndex = (value.data as BookPageSingle?)?.cursor?.toIntOrNull() ?: 0
    }
}
