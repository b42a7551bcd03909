/*
 * Forwards any Resource it receives, unchanged and whatever its status, to the view model's
 * errorSubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

class DeleteCommentSuccessHandler(private val viewModel: BookDetailViewModel) : (Resource<*>) -> Unit {

    override fun invoke(triple: Resource<*>) {
        viewModel.errorSubject.onNext(triple)
    }
}
