/*
 * Stores the mission list on the fragment and hands that same list to the reward dialog's view
 * model.
 */
package app.framework.common.ui.reader_group

import app.model.BenefitItem

internal class MissionPageCallback(
    private val fragment: WelvaNoFragment
) : (List<BenefitItem>) -> Unit {

    override fun invoke(list: List<BenefitItem>) {
        fragment.restoredSkus = list
        fragment.rewardDialogViewModel.missions = fragment.restoredSkus
    }
}
