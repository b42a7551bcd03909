/*
 * Handles errors in the reward claim chain by turning the Throwable into a code and description
 * and emitting an error Resource on addRewardActionSubject.
 */
package com.velnolor.app.ui.reader

import app.util.ModelMappersKt
import resource.Resource

internal class AddRewardActionError(private val viewModel: RewardsViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        val subject = viewModel.addRewardActionSubject
        subject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
