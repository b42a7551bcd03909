/*
 * Opens the settings screen from the mine fragment with no login check, then logs a settings click
 * with no parameters to both analytics loggers.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.ui.settings.SettingsActivity
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMSetting1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        SettingsActivity.start(fragment.requireContext())

        SensorsAnalytics.fbLogger.logEvent("settings_click", null)
        SensorsAnalytics.analytics.tracker.logEvent(null, "settings_click")
    }
}
