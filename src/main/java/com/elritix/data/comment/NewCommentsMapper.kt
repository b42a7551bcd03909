/*
 * Builds a comment page by handing the paginated response to toPage with a lambda that maps each
 * model to a domain comment.
 */
package com.elritix.data.comment

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import mapper.toPage
import app.model.BookPageSingle

internal object NewCommentsMapper : (PaginationModel<CommentModel>) -> BookPageSingle {
    override fun invoke(it: PaginationModel<CommentModel>): BookPageSingle {
        return toPage(it) { it.data.map { model -> model.toComment() } }
    }
}
