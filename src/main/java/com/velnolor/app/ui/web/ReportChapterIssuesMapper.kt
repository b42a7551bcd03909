/*
 * Wraps each Message2 unchanged as a successful Resource, never producing an error result.
 */
package com.velnolor.app.ui.web

import resource.Resource
import app.model.Message2

object ReportChapterIssuesMapper : (Message2) -> Resource<*> {

    override fun invoke(message: Message2): Resource<*> {
        return Resource.success(message)
    }
}
