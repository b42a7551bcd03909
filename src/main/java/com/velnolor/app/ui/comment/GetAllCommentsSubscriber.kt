/*
 * Publishes each comments resource first, then stores its nextPage as the view model's page, using
 * 0 when the resource has no page.
 */
package com.velnolor.app.ui.comment

import app.model.BookPageSingle
import resource.Resource

class GetAllCommentsSubscriber(
    private val viewModel: CommentViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.commentsSubject.onNext(resource)
        viewModel.page = (resource.data as BookPageSingle?)?.nextPage ?: 0
    }
}
