package com.velnolor.app.ui.gift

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
                ModelMappersKt.toResolvedError(p1).code, ModelMappersKt.toResolvedError(p1).desc
            )
        )
    }
}
