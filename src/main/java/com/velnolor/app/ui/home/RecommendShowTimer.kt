/*
 * Sends a recommend_show event with the recommendation's page and position, then marks its id as
 * shown and removes its timer from the view model. The Long argument is ignored.
 */
package com.velnolor.app.ui.home

import app.framework.common.ui.reader_group.createEmptyJson
import group.deny.app.analytics.SensorsAnalytics

class RecommendShowTimer(
    private val recommendId: String,
    private val page: String,
    private val indexInPage: Int,
    private val viewModel: SensorsAnalyticsViewModel,
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        val params = createEmptyJson(recommendId, "recommendId", page, "page")
        params.put("recommend_id", recommendId)
        params.put("page", page)
        params.put("index_in_page", indexInPage)
        SensorsAnalytics.sensorsApi?.track("recommend_show", params)
        viewModel.shownRecommendIds.add(recommendId)
        // The timer removes its own entry, keyed by recommendId.
        viewModel.recommendTimers.remove(recommendId)
    }
}
