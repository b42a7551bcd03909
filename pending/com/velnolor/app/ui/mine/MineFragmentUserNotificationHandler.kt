/*
 * Applies a UserBadge to the Mine screen's views one optional section at a time, and a null
 * section leaves its views untouched. The earn-rewards section writes fragment.isLoggedIn, which
 * MineFragmentUserHandler later reads. Both handlers also set earnRewardsRedDot, so whichever of
 * them runs last decides whether it shows.
 */
package com.velnolor.app.ui.mine

import androidx.core.view.isVisible
import group.deny.velnolor.injection.AppInjection
import app.model.UserBadge

internal class MineFragmentUserNotificationHandler(
    private val fragment: MineFragment
) : (UserBadge) -> Unit {
    override fun invoke(value: UserBadge) {
        value.helpCenter?.let {
            fragment.binding.helpCenterText.isVisible = it.visible
            if (it.visible) {
                fragment.binding.helpCenterText.isVisible = true
                fragment.binding.helpCenterText.text = it.text
            } else {
                fragment.binding.helpCenterText.isVisible = false
                fragment.binding.helpCenterText.text = ""
            }
        }

        value.earnRewards?.let {
            fragment.isLoggedIn = it.visible
            // A missing client counts as false, and with false the dot is always shown.
            val showRedDot = AppInjection.getApiClient()?.showRedDot ?: false
            // The dot is hidden only when visible is false and showRedDot is true. For example,
            // visible=false with showRedDot=false still shows it.
            fragment.binding.earnRewardsRedDot.isVisible = !(!it.visible && showRedDot)
            if (!fragment.isLoggedIn && showRedDot) {
                fragment.binding.earnRewardsIcon.c()
                fragment.binding.earnRewardsIcon.setProgress(0f)
            } else {
                if (!fragment.binding.earnRewardsIcon.e.i()) {
                    fragment.binding.earnRewardsIcon.e()
                }
            }
        }

        value.activeCenter?.let {
            fragment.binding.activeCenterRedDot.isVisible = it.visible
        }

        value.message?.let {
            if (it.visible) {
                // Counts of 99 and above are capped, so 99 and 150 both show "99+" while 42 shows
                // "42".
                if (it.count >= 99) {
                    fragment.binding.messageText.setText("99+")
                } else {
                    fragment.binding.messageText.setText("${it.count}")
                }
                fragment.binding.messageText.isVisible = true
                if (!fragment.binding.messageIcon.e.i()) {
                    fragment.binding.messageIcon.e()
                } else {
                    fragment.binding.messageIcon.c()
                    fragment.binding.messageIcon.setProgress(0f)
                }
            } else {
                fragment.binding.messageText.isVisible = false
            }
        }
    }
}
