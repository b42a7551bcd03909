package com.velnolor.app.ui.login

import com.velnolor.app.ui.login.email.LoginEmailFragment
import group.deny.app.analytics.SensorsAnalytics

/**
 * Closes the email login screen, then tracks registration as complete.
 */
class LoginEmailBackAction(private val fragment: LoginEmailFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        SensorsAnalytics.trackRegistrationComplete()
    }
}
