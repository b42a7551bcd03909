/*
 * Requests share info when the share entry is tapped, setting the view model's share state to
 * loading and passing success and error to its two handlers.
 */
package com.velnolor.app.ui.mine

import resource.Resource
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMShare1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {


        val viewModel = fragment.viewModel
        // Publish the pending state before requesting the share info
        viewModel.shareInfoState.onNext(Resource.loading())
        val shareInfo = viewModel.repository.getShareInfo(2, 0)
            .doOnSuccess(AccountCenterViewModelGetShareInfoShareInfo1(viewModel))
            .doOnError(AccountCenterViewModelGetShareInfoShareInfo2(viewModel))
            .subscribe()
        // The subscription is kept with the view model's disposables instead of being dropped.
        viewModel.disposables.add(shareInfo)

        SensorsAnalytics.trackShare("mine")
    }
}
