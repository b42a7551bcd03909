/*
 * Turns a reuse-request failure into a Single already holding Resource.error, so onErrorResumeNext
 * finishes the chain normally.
 */
package com.velnolor.app.ui.rewards

import app.util.ModelMappersKt
import resource.Resource
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MissionViewModelAddMissionActionDisposable12 : Function1<Throwable, SingleSource<*>> {
    override fun invoke(it: Throwable): SingleSource<*> {
        return Single.just(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
