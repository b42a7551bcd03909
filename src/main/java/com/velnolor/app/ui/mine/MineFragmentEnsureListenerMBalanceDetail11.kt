/*
 * This action is handed to the login check for the balance-detail entry: it opens the wallet
 * screen and then logs the tap to both analytics loggers.
 */
package com.velnolor.app.ui.mine

import android.content.Intent
import androidx.core.os.bundleOf
import com.velnolor.app.ui.wallet.WalletActivity
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMBalanceDetail11(
    private val fragment: MineFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {

        // This throws if the fragment has been detached by the time the action runs.
        val context = fragment.requireContext()
        context.startActivity(
            Intent(
                context,
                WalletActivity::class.java
            )
        )
        SensorsAnalytics.fbLogger.logEvent("view_pay_click", bundleOf("position" to "mine"))
        SensorsAnalytics.analytics.tracker.logEvent(bundleOf("position" to "mine"), "view_pay")
    }
}
