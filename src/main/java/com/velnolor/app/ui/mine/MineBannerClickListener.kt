/*
 * Handles taps on mine-page menu items and banners by sending their deep links to DeepLinkRouter
 * with the source "mine". A menu tap opens the item's link only when the tapped datum is a
 * MotionMenu, and every kind value takes the same path. A banner tap logs analytics only when the
 * router reports that it handled the URL; otherwise it opens the login screen instead.
 */
package com.velnolor.app.ui.mine

import android.view.View
import androidx.core.os.bundleOf
import ui.banner.BannerClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnolor.app.ui.login.LoginActivity
import com.elritix.domain.model.ActOperation
import app.deeplink.DeepLinkRouter
import group.deny.app.analytics.SensorsAnalytics
import app.model.MotionMenu

// Menu item clicks and banner clicks on the mine page; kind selects the menu list
internal class MineBannerClickListener(
    private val fragment: MineFragment,
    private val kind: Int,
) : BaseQuickAdapter.OnItemClickListener, BannerClickListener {
    override fun onItemClick(temp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            0 -> {
                val datum = temp.data[position]
                // Other item types in the adapter are ignored, so tapping them does nothing.
                if (datum is MotionMenu) {
                    DeepLinkRouter().openUrlWithSource(fragment.requireContext(), datum.deepLink, "mine")
                }
            }
            else -> {
                val datum = temp.data[position]
                if (datum is MotionMenu) {
                    DeepLinkRouter().openUrlWithSource(fragment.requireContext(), datum.deepLink, "mine")
                }
            }
        }
    }

    override fun onBannerClick(operation: ActOperation) {
        // The router's Boolean result chooses between logging the click and falling back to login.
        val isHandled =
            DeepLinkRouter().openUrlWithSource(fragment.requireContext(), operation.url, "mine")
        if (isHandled) {
            val eventId = operation.id.toString()
            // Logs two mFbLogger events, then a tracker event, then trackBannerClick with the
            // operation's id, popPosition, eventId and groupId.
            SensorsAnalytics.mFbLogger.logEvent("event_banner_click", bundleOf(
                    Pair("position", "19"),
                    Pair("event_id", eventId)
                ))
            SensorsAnalytics.mFbLogger.logEvent("banner_click", bundleOf(Pair("position", "mine")))
            val bundle = bundleOf(Pair("position", "mine"))
            SensorsAnalytics.mAnalytics.tracker.logEvent(bundle, "banner_click")
            SensorsAnalytics.trackBannerClick(
                operation.id.toString(),
                operation.popPosition.toString(),
                operation.eventId,
                operation.groupId.toString()
            )
        }
        if (!isHandled) {
            // When the URL is not handled, the login intent is tagged with source_page "mine".
            val intent = LoginActivity.loginDialogConfig.createIntent(fragment.requireContext())
            intent.putExtra("source_page", "mine")
            fragment.startActivity(intent)
        }
    }
}
