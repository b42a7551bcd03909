/*
 * Requests benefits for an array of ids from rewardRepository and maps the reply to a Resource.
 */
package com.velnolor.app.ui.reader

import io.reactivex.Single
import app.model.Message2
import resource.Resource
import app.util.ModelMappersKt
import io.reactivex.SingleSource

internal class AddActionRequest(private val viewModel: RewardsViewModel) : (IntArray) -> SingleSource<Resource<Message2>> {

    override fun invoke(it: IntArray): SingleSource<Resource<Message2>> {
        // The array is turned into a List for requestBenefits, and an empty array gives an empty
        // list.
        return (viewModel.rewardRepository.requestBenefits(it.toList()) as Single<Message2>)
            .map(AddActionResource)
            .onErrorReturn {
                // Failures are folded into an error Resource, so the stream ends normally.
                Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
            }
    }
}
