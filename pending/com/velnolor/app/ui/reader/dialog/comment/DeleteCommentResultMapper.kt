package com.velnolor.app.ui.reader.dialog.comment

import ca.Resource
import com.google.android.gms.measurement.internal.u_2
import app.model.Message2 as Message

/**
 * Pairs the response with the id of the deleted comment.
 */
class DeleteCommentResultMapper(private val commentId: Int) : (Message) -> Resource {
    override fun invoke(message: Message): Resource = u_2.l(commentId to message)
}
