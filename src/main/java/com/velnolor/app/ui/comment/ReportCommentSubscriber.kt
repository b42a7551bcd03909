/*
 * Forwards each report result resource to the view model's error subject.
 */
package com.velnolor.app.ui.comment

import resource.Resource

class ReportCommentSubscriber(
    private val viewModel: CommentViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.errorSubject.onNext(resource)
    }
}
