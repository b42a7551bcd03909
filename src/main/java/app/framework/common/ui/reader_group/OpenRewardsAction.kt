/*
 * Starts the rewards screen through the fragment's activityLauncher, with an intent built from the
 * fragment's context.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.rewards.RewardsActivity

internal class OpenRewardsAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.activityLauncher.launch(RewardsActivity.createIntent(fragment.requireContext()))
    }
}
