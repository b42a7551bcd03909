/*
 * Maps a finish-mission action to finishReuseBenefits for the item's id and yields a Resource
 * carrying the same item.
 */
package com.velnolor.app.ui.rewards

import resource.Resource
import app.util.ModelMappersKt
import com.elritix.data.BenefitsRepository
import app.model.BenefitItem
import io.reactivex.SingleSource

class MissionViewModelAddFinishMissionActionFinishMissionAction1(
    private val viewModel: MissionViewModel,
) : Function1<BenefitItem, SingleSource<*>> {
    override fun invoke(item: BenefitItem): SingleSource<*> {
        // The Message2 response is discarded; on failure the resolved code and description become
        // Resource.error, keeping the stream alive.
        return (viewModel.repository as BenefitsRepository).finishReuseBenefits(item.id)
            .map { MissionViewModelAddFinishMissionActionFinishMissionAction11(item)(it as app.model.Message2) }
            .onErrorReturn { error -> Resource.error(ModelMappersKt.toResolvedError(error as Throwable).code, ModelMappersKt.toResolvedError(error).desc) }
    }
}
