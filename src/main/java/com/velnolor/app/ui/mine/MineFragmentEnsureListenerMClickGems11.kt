/*
 * This action is handed to the login check for the gems balance: it starts the premium screen,
 * then records a balance click typed as "gems" in both loggers.
 */
package com.velnolor.app.ui.mine

import androidx.core.os.bundleOf
import com.velnolor.app.ui.payment.premium.PremiumActivity
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMClickGems11(
    private val fragment: MineFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {

        PremiumActivity.start(fragment.requireContext())


        SensorsAnalytics.fbLogger.logEvent("balance_click", bundleOf("type" to "gems"))
        SensorsAnalytics.analytics.tracker.logEvent(bundleOf("type" to "gems"), "balance_click")
    }
}
