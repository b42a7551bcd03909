/*
 * Maps each check-in action to a repository check-in call, ignoring the incoming Int and passing
 * null to checkIn.
 */
package com.velnolor.app.ui.rewards

import resource.Resource
import app.util.ModelMappersKt
import com.elritix.data.BenefitsRepository
import io.reactivex.SingleSource

class MissionViewModelAddCheckInActionDisposable1(
    private val viewModel: MissionViewModel,
) : Function1<Int, SingleSource<*>> {
    override fun invoke(it: Int): SingleSource<*> {
        // Success is wrapped by the companion mapper as Resource.success, and any failure becomes
        // Resource.error, so the Single never errors downstream.
        return (viewModel.repository as BenefitsRepository).checkIn(null)
            .map { MissionViewModelAddCheckInActionDisposable11(it as com.elritix.domain.model.DialogRecommend) }
            .onErrorReturn { error -> Resource.error(ModelMappersKt.toResolvedError(error as Throwable).code, ModelMappersKt.toResolvedError(error).desc) }
    }
}
