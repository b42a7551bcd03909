/*
 * Forwards each resource unchanged to the view model's refreshSubject, whatever its state.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource

class DeleteCommentRefreshEmitter(private val viewModel: CommentsViewModel) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        viewModel.refreshSubject.onNext(value)
    }
}
