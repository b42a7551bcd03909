/*
 * Forwards each block result resource to the view model's loading subject.
 */
package com.velnolor.app.ui.comment

import resource.Resource

class BlockUserSubscriber(
    private val viewModel: CommentViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.loadingSubject.onNext(resource)
    }
}
