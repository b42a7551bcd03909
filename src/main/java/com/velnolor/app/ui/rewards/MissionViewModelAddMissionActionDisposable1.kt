/*
 * Maps a mission action to one of two repository requests chosen by the item's isReuse flag, and
 * always yields a Resource of the same item. Both branches discard the Message2 body and turn any
 * failure into Resource.error with the resolved code and description, so the returned Single never
 * errors.
 */
package com.velnolor.app.ui.rewards

import resource.Resource
import app.util.ModelMappersKt
import com.elritix.data.BenefitsRepository
import app.model.BenefitItem
import io.reactivex.SingleSource

class MissionViewModelAddMissionActionDisposable1(
    private val viewModel: MissionViewModel,
) : Function1<BenefitItem, SingleSource<*>> {
    override fun invoke(benefitItem: BenefitItem): SingleSource<*> {
        val need = benefitItem.isReuse
        val id = benefitItem.id

        // True sends the id to requestReuseBenefits, whose failures go through the companion
        // resume function; false sends it to requestBenefits with an inline fallback.
        return if (need) {
            // Reuse benefit item
            (viewModel.repository as BenefitsRepository).requestReuseBenefits(id)
                .map { MissionViewModelAddMissionActionDisposable11(benefitItem)(it as app.model.Message2) }
                .onErrorResumeNext(io.reactivex.functions.Function<Throwable, SingleSource<Any>> { error ->
                    @Suppress("UNCHECKED_CAST")
                    (MissionViewModelAddMissionActionDisposable12(error) as SingleSource<Any>)
                })
        } else {
            (viewModel.repository as BenefitsRepository).requestBenefits(id)
                .map { MissionViewModelAddMissionActionDisposable13(benefitItem)(it as app.model.Message2) }
                .onErrorReturn { error -> Resource.error(ModelMappersKt.toResolvedError(error as Throwable).code, ModelMappersKt.toResolvedError(error).desc) }
        }
    }
}
