/*
 * Click listener whose behaviour is fixed by action: 0 runs the hosting EndActivity's back
 * handling, and any other value reloads the view model's data and hides the status view.
 */
package com.velnolor.app.ui.reader.end

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EndClickListener(
    private val fragment: EndFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // requireActivity throws if the fragment is detached, and the cast fails unless
                // the host is an EndActivity.
                val activity = fragment.requireActivity() as EndActivity
                activity.onBackPressed()
            }
            else -> {
                fragment.getViewModel().loadData()
                fragment.mStateHelper.hideStatus()
            }
        }
        // Runs after either branch, so every click is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
