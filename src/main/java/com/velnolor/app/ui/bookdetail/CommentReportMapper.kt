/*
 * Wraps a ComplaintChapter unchanged in a successful Resource, with one stateless instance serving
 * all callers.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.ComplaintChapter
import resource.Resource as ResultState

internal object CommentReportMapper : (ComplaintChapter) -> ResultState<*> {

	override fun invoke(p1: ComplaintChapter): ResultState<*> {
		return Resource.success(p1)
	}


}
