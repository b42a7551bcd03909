package com.velnolor.app.ui.rewards

import com.google.android.gms.measurement.internal.u_2
import app.model.ShareInfo

internal class MissionViewModelGetShareInfoShareInfo1(
    private val viewModel: MissionViewModel,
) : Function1<ShareInfo, Unit> {
    override fun invoke(shareInfo: ShareInfo) {
        // Success is emitted on loadingSubject, the same subject the error handler uses.
        viewModel.loadingSubject.onNext(u_2.l(shareInfo))
    }
}
