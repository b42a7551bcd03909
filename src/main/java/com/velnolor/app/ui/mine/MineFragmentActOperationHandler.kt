/*
 * Fills the Mine screen's recommendation banner from an ActOperationResult, or hides the banner
 * and its wrapper when there is nothing to show. For a filled result it logs one show event per
 * operation and starts fragment.saViewModel's banner show timer for the first item. It then
 * restarts that timer for each item the indicator moves to.
 */
package com.velnolor.app.ui.mine

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.velnolor.app.R
import com.velnolor.app.ui.library.LibraryItem
import group.deny.app.analytics.SensorsAnalytics
import app.model.ActOperationResult

internal class MineFragmentActOperationHandler(
    private val fragment: MineFragment
) : (ActOperationResult) -> Unit {

    override fun invoke(result: ActOperationResult) {
        // Both checks must pass, so total 3 with an empty list, or total 0 with items, takes the
        // hide branch.
        if (result.total > 0 && result.operations.isNotEmpty()) {
            // Loading and error images both use banner_placeholder.
            fragment.binding.mineRecommendBanner.config.loadingResId = R.drawable.banner_placeholder
            fragment.binding.mineRecommendBanner.config.errorResId = R.drawable.banner_placeholder
            fragment.binding.mineRecommendBanner.setData(result.operations.map { LibraryItem(it, 0) })
            // The indicator follows total, not the list size: total 1 hides it, and total 2 or
            // more shows it.
            if (result.total < 2) {
                fragment.binding.mineRecommendBanner.indicatorLayout.isVisible = false
            } else {
                fragment.binding.mineRecommendBanner.indicatorLayout.isVisible = true
            }
            fragment.binding.mineRecommendBannerWrap.isVisible = true
            fragment.binding.mineRecommendBanner.isVisible = true

            // 第一次曝光
            result.operations.forEach {
                val event_id = it.id.toString()
                SensorsAnalytics.mFbLogger.logEvent("event_banner_show", bundleOf("position" to "19", "event_id" to event_id))
            }

            result.operations.firstOrNull()?.apply {
                fragment.saViewModel.startBannerShowTimer(
                    "2",
                    id.toString(),
                    "0",
                    true,
                    eventId,
                    groupId.toString()
                )
            }
            // The listener captures this call's operations list, so position must be a valid index
            // into it.
            fragment.binding.mineRecommendBanner.setOnIndicatorPositionChangedListener { position ->
                fragment.saViewModel.startBannerShowTimer(
                    "2",
                    result.operations[position].id.toString(),
                    "0",
                    true,
                    result.operations[position].eventId,
                    result.operations[position].groupId.toString()
                )
            }
        } else {
            fragment.binding.mineRecommendBannerWrap.isVisible = false
            fragment.binding.mineRecommendBanner.isVisible = false
        }
    }
}
