package com.velnolor.app.ui.rewards

import app.util.ModelMappersKt
import resource.Resource
import io.reactivex.Single as FeedListSingle
import io.reactivex.Single as PrizeResult
import util.toErrorResource

internal object MissionViewModelAddMissionActionDisposable12 : Function1<Throwable, PrizeResult<*>> {
    override fun invoke(it: Throwable): PrizeResult<*> {
        // Recovers with a single value that carries the error's desc from toErrorResource.
        return FeedListSingle.just(Resource.error(ModelMappersKt.toResolvedError(it).code, it.toErrorResource().desc))
    }
}
