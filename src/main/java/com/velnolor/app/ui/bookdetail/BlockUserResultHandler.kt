/*
 * Forwards every Resource it receives, success or not, to the view model's errorSubject unchanged.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource as ResultState

internal class BlockUserResultHandler(
	private val viewModel: ReportBookViewModel
) : (ResultState<*>) -> Unit {

	override fun invoke(p1: ResultState<*>) {
		viewModel.errorSubject.onNext(p1)
	}


}
