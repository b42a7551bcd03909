package com.velnolor.app.ui.rewards

import android.support.v4.media.session.a
import com.google.android.gms.measurement.internal.u_2
import io.reactivex.Single
import io.reactivex.SingleSource
import util.toErrorResource

internal object MissionViewModelAddMissionActionDisposable12 : Function1<Throwable, SingleSource<*>> {
    override fun invoke(it: Throwable): SingleSource<*> {
        // Recovers with a single value that carries the error's desc from toErrorResource.
        return Single.just(u_2.j(a.e(it, "it", it), it.toErrorResource().desc))
    }
}
