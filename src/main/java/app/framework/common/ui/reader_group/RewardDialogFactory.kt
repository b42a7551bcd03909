/*
 * Builds a new reward dialog instance on each call.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.rewards.dialog.RewardDialog

internal object RewardDialogFactory : () -> RewardDialog {
    override fun invoke() = RewardDialog()
}
