/*
 * This action is handed to the login check for the message entry: it opens the notification page
 * through EmailPageConfig, then logs a click with no parameters to both loggers.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.ui.login.email.EmailPageConfig
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMMessage11(
    private val fragment: MineFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {

        EmailPageConfig.startNotification(fragment.requireContext(), 2)
        SensorsAnalytics.fbLogger.logEvent("mine_notification_click", null)
        SensorsAnalytics.analytics.tracker.logEvent(null, "mine_notification_click")
    }
}
