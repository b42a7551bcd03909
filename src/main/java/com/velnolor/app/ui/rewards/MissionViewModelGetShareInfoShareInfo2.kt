package com.velnolor.app.ui.rewards

import android.support.v4.media.session.a
import app.util.ModelMappersKt

internal class MissionViewModelGetShareInfoShareInfo2(
    private val viewModel: MissionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val loadingSubject = viewModel.loadingSubject
        // Failures also go to loadingSubject, so one subscriber sees both outcomes.
        a.B(e, ModelMappersKt.toResolvedError(e).code, loadingSubject)
    }
}
