package com.velnolor.app.ui.gift

import android.support.v4.media.session.a
import resource.Resource
import util.toResolvedError

class RewardErrorHandler(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    /**
     * Failures go to rewardResultSubject, not errorSubject, with the resolved error description.
     */
    override fun invoke(p1: Throwable) {
        viewModel.rewardResultSubject
            .onNext(
                Resource.error(a.f(p1, p1), p1.toResolvedError().desc)
            )
    }
}
