/*
 * Wraps a Message2 reply in a success Resource holding a Triple of the row position, the comment
 * id and that reply.
 */
package com.velnolor.app.ui.bookdetail

import app.model.Message2
import resource.Resource

class DeleteCommentMapper(private val position: Int, private val commentId: Int) : (Message2) -> Resource<*> {

    override fun invoke(message2: Message2): Resource<*> {
        return Resource.success(Triple(position, commentId, message2))
    }
}
