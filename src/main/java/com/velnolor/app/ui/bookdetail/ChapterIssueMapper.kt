/*
 * Wraps each Message2 unchanged in a successful Resource, using one stateless shared instance.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.Message2
import resource.Resource as ResultState

internal object ChapterIssueMapper : (Message2) -> ResultState<*> {
    override fun invoke(p1: Message2): ResultState<*> {
        return Resource.success(p1)
    }
}
