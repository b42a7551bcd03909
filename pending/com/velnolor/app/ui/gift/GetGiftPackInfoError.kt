package com.velnolor.app.ui.gift

import android.support.v4.media.session.a
import com.google.android.gms.measurement.internal.u_2
import app.util.ModelMappersKt

class GetGiftPackInfoError(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    /**
     * Failures are published on rewardStatusSubject along with the resolved error description.
     */
    override fun invoke(p1: Throwable) {
        viewModel.rewardStatusSubject.onNext(
            u_2.j(
                a.f(p1, p1), ModelMappersKt.toResolvedError(p1).desc
            )
        )
    }
}
