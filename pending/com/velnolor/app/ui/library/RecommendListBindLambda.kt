/*
 * Fills the shelf adapter's empty-state view from a recommendation: it records whether any items
 * exist, shows the section name, and sets up the horizontal list inside that view. Nothing below
 * the flag runs when the adapter has no empty view, and recommendView becomes null if the list is
 * missing.
 */
package com.velnolor.app.ui.library

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Recommend
import app.ui.layout.RecommendSnapHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.velnolor.app.R

class RecommendListBindLambda(private val fragment: LibraryFragment) : (Recommend) -> Unit {
    override fun invoke(rec: Recommend): Unit = with(fragment) {
        hasRecommend = rec.data.isNotEmpty()
        selectAdapter.emptyView?.apply {
            findViewById<TextView>(R.id.state_empty_recommend_title).text = rec.name
            val recyclerView = findViewById<EpoxyRecyclerView>(R.id.state_empty_recommend)
            recommendView = recyclerView
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                epoxyVisibilityTracker.value.apply {
                    partialImpressionThresholdPercentage = 75
                    attachRecyclerView(recyclerView)
                }
                // Dropping the adapter at once on detach lets the list release its models as soon
                // as the empty view leaves the window.
                setRemoveAdapterWhenDetachedFromWindow(true)
                setDelayMsWhenRemovingAdapterOnDetach(0)
                val snapHelper = RecommendSnapHelper(false)
                snapHelper.attachToRecyclerView(this)
                F0(SetupRecommendListener(rec, fragment))
            }
        }
    }
}
