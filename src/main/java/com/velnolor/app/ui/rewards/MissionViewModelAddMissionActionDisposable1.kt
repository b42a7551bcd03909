package com.velnolor.app.ui.rewards

import android.support.v4.media.session.a
import app.util.ModelMappersKt
import com.elritix.data.BenefitsRepository
import app.model.BenefitItem
import io.reactivex.Single as PrizeResult
import io.reactivex.SingleSource

class MissionViewModelAddMissionActionDisposable1(
    private val viewModel: MissionViewModel,
) : Function1<BenefitItem, SingleSource<*>> {
    override fun invoke(benefitItem: BenefitItem): SingleSource<*> {
        val need = benefitItem.isReuse
        val id = benefitItem.id

        // Reuse items call a different endpoint and a different error path, which adds the error
        // desc.
        return if (need) {
            // Reuse benefit item
            (viewModel.repository as BenefitsRepository).requestReuseBenefits(id)
                .map(MissionViewModelAddMissionActionDisposable11(benefitItem))
                .onErrorResumeNext(MissionViewModelAddMissionActionDisposable12)
        } else {
            (viewModel.repository as BenefitsRepository).requestBenefits(id)
                .map(MissionViewModelAddMissionActionDisposable13(benefitItem))
                .onErrorReturn { a.h(it, ModelMappersKt.toResolvedError(it).code) }
        }
    }
}
