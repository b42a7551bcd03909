/*
 * Emits each received Resource, whatever its status, on the view model's loadingSubject without
 * change.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource as ResultState

internal class CommentReportResultHandler(
	private val viewModel: ReportBookViewModel
) : (ResultState<*>) -> Unit {

	override fun invoke(p1: ResultState<*>) {
		viewModel.loadingSubject.onNext(p1)
	}


}
