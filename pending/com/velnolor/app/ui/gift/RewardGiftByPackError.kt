package com.velnolor.app.ui.gift

import android.support.v4.media.session.a
import app.util.ModelMappersKt

class RewardGiftByPackError(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    /**
     * Passes the throwable and errorSubject to a.B, which handles the emission.
     */
    override fun invoke(p1: Throwable) {
        a.B(
            p1,
            ModelMappersKt.toResolvedError(p1).code,
            viewModel.errorSubject
        )
    }
}
