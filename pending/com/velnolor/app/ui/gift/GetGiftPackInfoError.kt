package com.velnolor.app.ui.gift

import android.support.v4.media.session.a
import resource.Resource
import util.toResolvedError

class GetGiftPackInfoError(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    /**
     * Failures are published on rewardStatusSubject along with the resolved error description.
     */
    override fun invoke(p1: Throwable) {
        viewModel.rewardStatusSubject.onNext(
            Resource.error(
                a.f(p1, p1), p1.toResolvedError().desc
            )
        )
    }
}
