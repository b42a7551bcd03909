/*
 * Pairs the deleted comment's id with the server message in a successful Resource, so subscribers
 * know which comment the reply concerns.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource
import app.model.Message2 as Message

class DeleteCommentResultMapper(private val commentId: Int) : (Message) -> Resource<*> {
    override fun invoke(message: Message): Resource<*> = Resource.success(commentId to message)
}
