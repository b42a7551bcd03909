/*
 * Pushes each resource unchanged to the view model's deleteCommentSubject, whatever its state.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource

class ReportCommentEmitter(private val viewModel: CommentsViewModel) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.deleteCommentSubject.onNext(resource)
    }
}
