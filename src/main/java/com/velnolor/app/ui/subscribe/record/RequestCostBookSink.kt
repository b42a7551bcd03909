/*
 * Pushes each Resource it receives onto the view model's dataSubject, which
 * SubscribeRecordFragment observes.
 */
package com.velnolor.app.ui.subscribe.record

import resource.Resource

internal class RequestCostBookSink(
    private val viewModel: SubscribeRecordViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.dataSubject.onNext(resource)
    }
}
