package com.velnolor.app.ui.bookdetail

import app.model.ComplaintChapter
import app.state.ResultState

/**
 * A stateless singleton that wraps each ComplaintChapter response with u_2.l.
 */
internal object CommentReportMapper : (ComplaintChapter) -> ResultState {

	override fun invoke(p1: ComplaintChapter): ResultState {
		return com.google.android.gms.measurement.internal.u_2.l(p1)
	}


}
