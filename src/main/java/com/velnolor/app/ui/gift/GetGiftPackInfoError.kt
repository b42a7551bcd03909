/*
 * Converts a Throwable into an error Resource carrying the resolved error's code and desc, and
 * emits it on rewardStatusSubject.
 */
package com.velnolor.app.ui.gift

import resource.Resource
import app.util.ModelMappersKt

class GetGiftPackInfoError(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.rewardStatusSubject.onNext(
            Resource.error(
                ModelMappersKt.toResolvedError(p1).code, ModelMappersKt.toResolvedError(p1).desc
            )
        )
    }
}
