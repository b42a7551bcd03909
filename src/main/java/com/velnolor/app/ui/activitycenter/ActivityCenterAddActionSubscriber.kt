/*
 * Pushes every loaded Resource into the view model's stateSubject, which ActivityCenterFragment
 * observes on the main thread.
 */
package com.velnolor.app.ui.activitycenter

import resource.Resource

internal class ActivityCenterAddActionSubscriber(
    private val viewModel: ActivityCenterViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.stateSubject.onNext(resource)
    }
}
