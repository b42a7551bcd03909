/*
 * This action is handed to the login check for the coin balance: it starts the payment log screen,
 * then records a balance click typed as "coin" in both loggers.
 */
package com.velnolor.app.ui.mine

import androidx.core.os.bundleOf
import com.velnolor.app.ui.payment.log.PaymentLogActivity
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMClickCoin11(
    private val fragment: MineFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {

        PaymentLogActivity.start(fragment.requireContext())


        SensorsAnalytics.fbLogger.logEvent("balance_click", bundleOf("type" to "coin"))
        SensorsAnalytics.analytics.tracker.logEvent(bundleOf("type" to "coin"), "balance_click")
    }
}
