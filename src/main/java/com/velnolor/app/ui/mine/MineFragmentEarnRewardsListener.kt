/*
 * Handles the earn-rewards menu tap by opening the rewards page and then logging the click to both
 * analytics loggers.
 */
package com.velnolor.app.ui.mine

import androidx.core.os.bundleOf
import com.velnolor.app.ui.login.email.EmailPageConfig
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEarnRewardsListener(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

        // Opens the rewards page
        fragment.startActivity(EmailPageConfig.createRewardsIntent(fragment.requireContext()))

        SensorsAnalytics.fbLogger.logEvent("earn_reward_click", bundleOf("position" to " menu"))
        // The tracker takes the bundle first and the event name second, the reverse of the
        // fbLogger call above.
        SensorsAnalytics.analytics.tracker.logEvent(bundleOf("position" to " menu"), "earn_reward_click")
    }
}
