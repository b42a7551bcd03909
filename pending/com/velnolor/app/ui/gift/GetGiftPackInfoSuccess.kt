package com.velnolor.app.ui.gift

import com.google.android.gms.measurement.internal.u_2
import app.model.GiftPack

class GetGiftPackInfoSuccess(private val viewModel: RewardViewModel) :
    (List<GiftPack>) -> Unit {
    /**
     * Publishes the received gift pack list, even when empty, on rewardStatusSubject.
     */
    override fun invoke(p1: List<GiftPack>) {
        viewModel.rewardStatusSubject
            .onNext(u_2.l(p1))
    }
}
