package com.velnolor.app.ui.login

import com.velnolor.app.ui.login.email.LoginEmailFragment
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.AppUtils

/**
 * Closes the email login screen, tracks registration as complete and tells the app of the login,
 * as the login screen does for its other kinds.
 */
class LoginEmailBackAction(private val fragment: LoginEmailFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        // The home screen's login reminder (skip mode) closes too, as after the other kinds.
        if (fragment.arguments?.getBoolean("show_skip") == true) fragment.requireActivity().supportFragmentManager.popBackStack()
        SensorsAnalytics.trackRegistrationComplete()
        AppUtils.sendLoginBroadcast(fragment.requireContext())
    }
}
