/*
 * Pushes every resource it receives straight into the view model's state subject for its
 * subscribers.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog

import resource.Resource

class BatchSubscribeDetailConsumer constructor(
    private val viewModel: BatchSubscribeLogViewModel,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) = viewModel.stateSubject.onNext(resource)
}
