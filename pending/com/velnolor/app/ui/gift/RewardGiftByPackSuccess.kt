package com.velnolor.app.ui.gift

import com.google.android.gms.measurement.internal.u_2
import model.RewardPackResult

class RewardGiftByPackSuccess(
    private val viewModel: RewardViewModel,
    private val imageUrl: String
) : (RewardPackResult) -> Unit {
    override fun invoke(p1: RewardPackResult) {
        // The emission is built from imageUrl, not from the RewardPackResult.
        u_2.l(imageUrl)
            .run {
                viewModel.errorSubject
                    .onNext(this)

                // Reloads gift packs only after the emission above has been published.
                viewModel.loadGiftPack()
            }
    }
}
