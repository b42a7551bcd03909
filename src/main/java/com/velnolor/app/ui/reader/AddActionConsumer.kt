/*
 * Pushes each benefit-request Resource, success or error, into the view model's
 * requestMissionSubject.
 */
package com.velnolor.app.ui.reader

import app.model.Message2
import resource.Resource

internal class AddActionConsumer(private val viewModel: RewardsViewModel) : (Resource<Message2>) -> Unit {

    override fun invoke(resource: Resource<Message2>) {
        viewModel.requestMissionSubject.onNext(resource)
    }
}
