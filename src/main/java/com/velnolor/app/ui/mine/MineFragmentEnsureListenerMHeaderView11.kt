/*
 * This action is handed to the login check for the header: it opens the profile screen and then
 * logs the tap.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.ui.profile.ProfileActivity
import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentEnsureListenerMHeaderView11(
    private val fragment: MineFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {

        ProfileActivity.start(fragment.requireContext())

        // The event has no parameters, so both loggers get null as the bundle.
        SensorsAnalytics.fbLogger.logEvent("mine_profile_click", null)
        SensorsAnalytics.analytics.tracker.logEvent(null, "mine_profile_click")
    }
}
