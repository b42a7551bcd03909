/*
 * Opens the rating dialog as a child of the Mine fragment and logs mine_rating_click through two
 * analytics loggers.
 */
package com.velnolor.app.ui.mine

import group.deny.app.analytics.SensorsAnalytics

internal class MineFragmentRatingListener(
    private val fragment: MineFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val df = RatingDialogFragment()
        df.show(fragment.childFragmentManager, "RatingDialog")
        SensorsAnalytics.mFbLogger.logEvent("mine_rating_click", null)
        SensorsAnalytics.mAnalytics.firebaseAnalytics.logEvent(null, "mine_rating_click")
    }
}
