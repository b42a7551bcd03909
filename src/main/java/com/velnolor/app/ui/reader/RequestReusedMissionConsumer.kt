/*
 * Publishes the mapped benefit list as rewardSubject's new value, which replaces the whole reward
 * list.
 */
package com.velnolor.app.ui.reader

import app.model.BenefitItem

internal class RequestReusedMissionConsumer(private val viewModel: RewardsViewModel) : (List<BenefitItem>) -> Unit {

    override fun invoke(list: List<BenefitItem>) {
        viewModel.rewardSubject.onNext(list)
    }
}
