/*
 * Pushes each resource it receives onto the view model's subject, which the detail fragment
 * observes.
 */
package com.velnolor.app.ui.feedback.detail

import resource.Resource

class ResourceEmitter(private val viewModel: FeedBackDetailViewModel) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        viewModel.subject.onNext(resource)
    }
}
