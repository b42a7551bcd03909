/*
 * Opens the feedback screen for the help-center entry with no login check, then logs the tap.
 */
package com.velnolor.app.ui.mine

import android.content.Intent
import com.velnolor.app.ui.help.FeedBackActivity
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMHelpCenter1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

        val context = fragment.requireContext()
        context.startActivity(
            Intent(
                context,
                FeedBackActivity::class.java
            )
        )

        // The event has no parameters, so null goes in as the bundle, in first place for fbLogger
        // and second for the tracker.
        SensorsAnalytics.fbLogger.logEvent("help_center_click", null)
        SensorsAnalytics.analytics.tracker.logEvent(null, "help_center_click")
    }
}
