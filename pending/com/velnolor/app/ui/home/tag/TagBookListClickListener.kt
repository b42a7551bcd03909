/*
 * Handles clicks on the tag book list screen, choosing by actionType: 0 retries, 1 opens the
 * filter panel, and any other value finishes the host activity.
 */
package com.velnolor.app.ui.home.tag

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class TagBookListClickListener(
    val fragment: TagBookListFragment,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> view.onRetryClick(fragment)
            1 -> {
                // A null parent means the filter panel was never attached, so the first click adds
                // it on top of the activity's content frame; later clicks only reveal it.
                if (fragment.filterLayout.value.parent == null) {
                    (fragment.requireActivity().window.decorView as ViewGroup).findViewById<FrameLayout>(android.R.id.content)
                        .addView(fragment.filterLayout.value)
                } else {
                    // Show the filter again and restore the pending selections from the applied ones
                    fragment.filterLayout.value.apply {
                        visibility = View.VISIBLE
                        pendingFirstFilter = appliedFirstFilter
                        pendingSecondFilter = appliedSecondFilter
                        pendingThirdFilter = appliedThirdFilter
                    }
                }
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
