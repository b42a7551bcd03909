/*
 * Handles a click on the search result screen, choosing its action by the index it was built with:
 * 0 searches again, 1 opens the filter overlay and any other index resets the search. Every click
 * is then reported through the analytics auto-track helper.
 */
package com.velnolor.app.ui.search.result

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velnolor.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchResultClickListener(val fragment: SearchResultFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.viewModel.search(fragment.keyword)
            }
            1 -> {
                // A filter layout with no parent is not yet in the view tree, so it is added to
                // fill the activity's content frame; otherwise it is only made visible again.
                if (fragment.filterLayout.value.parent == null) {
                    (fragment.requireActivity().window.decorView as ViewGroup)
                            .findViewById<FrameLayout>(android.R.id.content)
                            .addView(fragment.filterLayout.value,
                                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.MATCH_PARENT))
                } else {
                    fragment.filterLayout.value.visibility = View.VISIBLE
                    // When the layout is shown again, the stored tag, status and sort filters are
                    // copied back into the selected fields.
                    fragment.filterLayout.value.selectedTag = fragment.filterLayout.value.tagFilter
                    fragment.filterLayout.value.selectedStatus = fragment.filterLayout.value.statusFilter
                    fragment.filterLayout.value.selectedSort = fragment.filterLayout.value.sortFilter
                }
            }
            // The safe cast skips resetSearch when the host activity is not a SearchActivity.
            2 -> {
                (fragment.requireActivity() as? SearchActivity)?.resetSearch()
            }
            else -> {
                (fragment.requireActivity() as? SearchActivity)?.resetSearch()
            }
        }
        // Runs after whichever branch ran, so each index reports the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
