/*
 * Handles the result of finishing a reused mission. The loading dialog is closed first, whatever
 * the state. Success refreshes the missions and opens the reward dialog with the reward item's
 * amount, and an error shows a toast.
 */
package app.framework.common.ui.reader_group

import app.util.UiUtils
import app.model.BenefitItem
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils

internal class ReusedMissionFinishedCallback(
    private val fragment: WelvaNoFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        if (fragment.loadingDialog.isShowing) {
            fragment.loadingDialog.dismiss()
        }
        when (val state = resource.state) {
            SuccessState -> {
                val data = resource.data as Pair<List<BenefitItem>?, BenefitItem>?
                if (data != null) {
                    // A null mission list falls back to the list that MissionPageCallback saved in
                    // restoredSkus.
                    if (data.first == null) {
                        fragment.rewardDialogViewModel.missions = fragment.restoredSkus
                    } else {
                        fragment.rewardDialogViewModel.missions = data.first!!
                    }
                    // The missions are replaced before onMissionFinished(0) runs and before the
                    // reward dialog opens.
                    fragment.rewardDialogViewModel.onMissionFinished(0)
                    fragment.showRewardDialog(data.second.amount)
                }
            }
            is ErrorState -> {
                val msg = UiTextUtils.errorMessage(fragment.requireContext(), state.message, state.code)
                UiUtils.showToast(fragment.requireContext(), msg)
            }
        }
    }
}
