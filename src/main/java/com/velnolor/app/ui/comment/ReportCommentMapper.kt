/*
 * Wraps each complaint result from reporting a comment in a success resource without changing it.
 */
package com.velnolor.app.ui.comment

import app.model.ComplaintChapter
import resource.Resource

object ReportCommentMapper : (ComplaintChapter) -> Resource<*> {
    override fun invoke(complaint: ComplaintChapter): Resource<*> = Resource.success(complaint)
}
