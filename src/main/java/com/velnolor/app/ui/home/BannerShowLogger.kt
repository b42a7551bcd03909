/*
 * Logs one banner show event for each operation in a result, tagging each with the operation id
 * and a fixed position value.
 */
package com.velnolor.app.ui.home

import androidx.core.os.bundleOf
import group.deny.app.analytics.SensorsAnalytics
import app.model.ActOperationResult

internal object BannerShowLogger : (ActOperationResult) -> Unit {
    override fun invoke(result: ActOperationResult) {
        for (operation in result.operations) {
            val eventId = operation.id.toString()
            SensorsAnalytics.mFbLogger.logEvent("event_banner_show", bundleOf("position" to "21", "event_id" to eventId))
        }
    }
}
