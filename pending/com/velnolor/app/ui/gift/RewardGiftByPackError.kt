package com.velnolor.app.ui.gift

import android.support.v4.media.session.a

class RewardGiftByPackError(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    /**
     * Passes the throwable and errorSubject to a.B, which handles the emission.
     */
    override fun invoke(p1: Throwable) {
        a.B(
            p1,
            a.f(p1, p1),
            viewModel.errorSubject
        )
    }
}
