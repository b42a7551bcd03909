package com.velnolor.app.ui.reader

import com.google.android.gms.measurement.internal.u_2
import app.model.BenefitItem
import util.Resource

internal class AddRewardActionSuccess(private val viewModel: RewardsViewModel) : (Resource<BenefitItem>) -> Unit {

    override fun invoke(resource: Resource<BenefitItem>) {
        // Pairs the current list with the item, and throws if the Resource has no data.
        viewModel.addRewardActionSubject.onNext(
            u_2.l(viewModel.rewardSubject.value to resource.data!!)
        )
    }
}
