/*
 * Returns the comments list held by a page, with no filtering.
 */
package com.elritix.data.comment

import domain.Comment
import app.model.BookPageSingle

internal object ListAllCommentsExtractor : (BookPageSingle) -> List<Comment> {
    override fun invoke(it: BookPageSingle) = it.comments
}
