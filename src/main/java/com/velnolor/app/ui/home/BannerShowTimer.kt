/*
 * Sends a banner_show analytics event when invoked, then adds the banner to the view model's shown
 * set and drops its pending timer entry. The Long argument is ignored, so the caller's value never
 * affects the event.
 */
package com.velnolor.app.ui.home

import app.framework.common.ui.reader_group.createEmptyJson
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection

class BannerShowTimer(
    private val bannerType: String,
    private val bannerId: String,
    private val bannerPosition: String,
    private val eventId: String,
    private val groupId: String,
    private val viewModel: SensorsAnalyticsViewModel,
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        val params = createEmptyJson(eventId, "eventId", groupId, "groupId")
        params.put("banner_type", bannerType)
        params.put("banner_id", bannerId)
        params.put("banner_position", bannerPosition)
        params.put("event_id", eventId)
        params.put("group_id", groupId)
        params.put("section", AppInjection.getTaskStore().getSection().toString())
        // If sensorsApi is null the event is skipped, but the two view-model updates below still
        // run.
        SensorsAnalytics.sensorsApi?.track("banner_show", params)
        viewModel.shownBannerIds.add(bannerId)
        viewModel.bannerTimers.remove(bannerId)
    }
}
