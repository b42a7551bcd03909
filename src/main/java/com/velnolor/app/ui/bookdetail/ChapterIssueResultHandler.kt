/*
 * Pushes every Resource it receives, of any status, into the view model's reportResultSubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource as ResultState

internal class ChapterIssueResultHandler(
	private val viewModel: ReportBookViewModel
) : (ResultState<*>) -> Unit {

	override fun invoke(p1: ResultState<*>) {
		viewModel.reportResultSubject.onNext(p1)
	}


}
