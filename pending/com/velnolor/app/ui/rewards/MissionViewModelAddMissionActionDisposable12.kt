package com.velnolor.app.ui.rewards

import app.util.ModelMappersKt
import com.google.android.gms.measurement.internal.u_2
import rx.FeedListSingle
import rx.PrizeResult
import util.toErrorResource

internal object MissionViewModelAddMissionActionDisposable12 : Function1<Throwable, PrizeResult> {
    override fun invoke(it: Throwable): PrizeResult {
        // Recovers with a single value that carries the error's desc from toErrorResource.
        return FeedListSingle.just(u_2.j(ModelMappersKt.toResolvedError(it).code, it.toErrorResource().desc))
    }
}
