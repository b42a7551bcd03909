/*
 * Passes each delete-comment result resource to the view model's reply subject.
 */
package com.velnolor.app.ui.comment

import resource.Resource

class DeleteCommentSubscriber(
    private val viewModel: CommentViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.replySubject.onNext(resource)
    }
}
