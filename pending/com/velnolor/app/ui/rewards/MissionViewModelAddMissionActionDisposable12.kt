package com.velnolor.app.ui.rewards

import android.support.v4.media.session.a
import resource.Resource
import io.reactivex.Single as FeedListSingle
import io.reactivex.Single as PrizeResult
import util.toErrorResource

internal object MissionViewModelAddMissionActionDisposable12 : Function1<Throwable, PrizeResult<*>> {
    override fun invoke(it: Throwable): PrizeResult<*> {
        // Recovers with a single value that carries the error's desc from toErrorResource.
        return FeedListSingle.just(Resource.error(a.e(it, "it", it), it.toErrorResource().desc))
    }
}
