/*
 * Unwraps a paginated comment response into its plain data list of comment models, leaving other
 * fields behind.
 */
package com.elritix.data.comment

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel

internal object ChapterCommentsExtractor : (PaginationModel<CommentModel>) -> List<CommentModel> {
    override fun invoke(it: PaginationModel<CommentModel>) = it.data
}
