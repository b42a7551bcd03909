package com.velnolor.app.ui.reader

import app.util.ModelMappersKt

internal class AddRewardActionError(private val viewModel: RewardsViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        val subject = viewModel.addRewardActionSubject
        // The failure is handed on with addRewardActionSubject and is not rethrown.
        android.support.v4.media.session.a.B(it, ModelMappersKt.toResolvedError(it).code, subject)
    }
}
