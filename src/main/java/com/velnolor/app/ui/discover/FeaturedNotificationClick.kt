/*
 * Runs the click action for the featured notification entry as a no-argument function: it opens
 * EmailPageConfig with mode 2 and logs "featured_notification_click" with position "featured" to
 * two analytics loggers.
 */
package com.velnolor.app.ui.discover

import androidx.core.os.bundleOf
import com.velnolor.app.ui.login.email.EmailPageConfig
import group.deny.app.analytics.SensorsAnalytics

internal class FeaturedNotificationClick(private val fragment: DiscoverFragment) :
    () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is no longer attached.
        val context = fragment.requireContext()
        EmailPageConfig.open(context, 2)
        SensorsAnalytics.mFbLogger.logEvent("featured_notification_click", bundleOf("position" to "featured"))
        // Each logger gets its own bundle, with the same content.
        val bundle = bundleOf("position" to "featured")
        SensorsAnalytics.mAnalytics.tracker.logEvent(bundle, "featured_notification_click")
    }
}
