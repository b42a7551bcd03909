/*
 * Wraps a block response in a success resource holding the row position, comment id and message.
 */
package com.velnolor.app.ui.comment

import app.model.Message2
import resource.Resource

class BlockUserMapper(
    private val position: Int,
    private val commentId: Int
) : (Message2) -> Resource<*> {
    override fun invoke(message: Message2): Resource<*> = Resource.success(Triple(position, commentId, message))
}
