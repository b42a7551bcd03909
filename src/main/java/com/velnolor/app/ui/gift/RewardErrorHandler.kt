/*
 * Maps a Throwable to an error Resource with the resolved error's code and desc, and emits it on
 * rewardResultSubject.
 */
package com.velnolor.app.ui.gift

import resource.Resource
import app.util.ModelMappersKt
class RewardErrorHandler(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.rewardResultSubject
            .onNext(
                Resource.error(ModelMappersKt.toResolvedError(p1).code, ModelMappersKt.toResolvedError(p1).desc))
    }
}
