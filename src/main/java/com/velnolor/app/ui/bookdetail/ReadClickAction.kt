/*
 * On a click, starts the activity built from the book id and its source arguments, then logs a
 * detail_read event to two analytics loggers.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.ui.login.email.EmailPageConfig
import group.deny.app.analytics.SensorsAnalytics

internal class ReadClickAction(private val fragment: BookDetailFragment) : Function1<Unit, Unit> {
    override fun invoke(event: Unit) {
        // A non-numeric book id falls back to 0 instead of throwing.
        EmailPageConfig.createIntent(fragment.bookId.toIntOrNull() ?: 0, 0, fragment.requireContext(), "details", "2").let {
            fragment.startActivity(it)
        }

        SensorsAnalytics.mFbLogger.logEvent("detail_read", null)
        SensorsAnalytics.mAnalytics.firebaseAnalytics.logEvent(null, "detail_read")
    }
}
