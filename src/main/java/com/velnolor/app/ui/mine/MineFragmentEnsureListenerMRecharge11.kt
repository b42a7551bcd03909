/*
 * This action is handed to the login check for the recharge entry: it starts the pay screen built
 * by LoginIntents and then logs a pay-view event to both loggers.
 */
package com.velnolor.app.ui.mine

import androidx.core.os.bundleOf
import com.velnolor.app.ui.login.email.LoginIntents
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMRecharge11(
    private val fragment: MineFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {


        // The "mine" argument tags the pay intent with the screen it came from.
        fragment.startActivity(LoginIntents.createPayIntent(fragment.requireContext(), "mine"))

        SensorsAnalytics.fbLogger.logEvent("view_pay_click", bundleOf("position" to "mine"))
        SensorsAnalytics.analytics.tracker.logEvent(bundleOf("position" to "mine"), "view_pay")
    }
}
