/*
 * After a successful reuse claim, rebuilds rewardSubject's list so the claimed item shows one more
 * claim and a state based on the claims left.
 */
package com.velnolor.app.ui.reader

import app.model.BenefitItem
import resource.Resource

internal class AddRewardActionUpdate(
    private val viewModel: RewardsViewModel,
    private val benefitItem: BenefitItem,
) : (Resource<BenefitItem>) -> Unit {

    override fun invoke(resource: Resource<BenefitItem>) {
        val id = benefitItem.id
        // A negative id skips the update, so the list stays as it is.
        if (id < 0) return
        val subject = viewModel.rewardSubject
        if (!subject.hasValue()) return
        // With no value or a null list, the subject is left untouched.
        val list = subject.value?.toMutableList() ?: return
        // Replace the claimed item with a copy whose state follows the claims left and one more claim counted.
        subject.onNext(
            list.mapIndexed { _, mission ->
                if (mission.id == id) mission.copy(state = "receive", claimed = mission.claimed + 1)
                    .let {
                        // selected is set again after each copy, so the item keeps its selection
                        // flag.
                        it.selected = mission.selected
                        // For example, with total 3, claimed goes from 1 to 2 and 3 - 2 = 1 > 0,
                        // so the state is hang_in_the_air. When claimed goes from 2 to 3, the
                        // state is already_received. The interim "receive" state is always
                        // replaced.
                        if (it.total - it.claimed > 0) {
                            it.copy(state = "hang_in_the_air").also { c -> c.selected = it.selected }
                        } else {
                            it.copy(state = "already_received").also { c -> c.selected = it.selected }
                        }
                    }
                else
                    mission
            }
        )
    }
}
