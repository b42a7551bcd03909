/*
 * Shows the reward dialog with the reward value whenever a result carries data, whatever its
 * state.
 */
package app.framework.common.ui.reader_group

import app.model.Message2
import resource.Resource

internal class RewardsResultAction(private val fragment: WelvaNoFragment) : (Resource<Message2>) -> Unit {
    override fun invoke(resource: Resource<Message2>) {
        resource.data?.let { fragment.showRewardDialog(it.rewardValue) }
    }
}
