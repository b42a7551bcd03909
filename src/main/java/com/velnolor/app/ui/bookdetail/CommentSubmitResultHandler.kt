/*
 * Wraps a successful comment post result in a success Resource and emits it on the view model's
 * resultSubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import domain.PostCommentResult as CommentSubmitResult

internal class CommentSubmitResultHandler(
	private val viewModel: CommentEditViewModel
) : (CommentSubmitResult) -> Unit {

	override fun invoke(p1: CommentSubmitResult) {
		viewModel.resultSubject.onNext(Resource.success(p1))
	}


}
