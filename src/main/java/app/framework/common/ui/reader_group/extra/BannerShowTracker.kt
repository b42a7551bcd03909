/*
 * Wraps an optional banner listener so that each call first logs an analytics event and then
 * passes all six arguments unchanged to that listener.
 */
package app.framework.common.ui.reader_group.extra

import androidx.core.os.bundleOf
import group.deny.app.analytics.SensorsAnalytics

internal class BannerShowTracker(
    private val bannerVisible: ((String, String, String, Boolean, String, String) -> Unit)?
) : (String, String, String, Boolean, String, String) -> Unit {
    override fun invoke(
        bannerType: String,
        bannerId: String,
        bannerPosition: String,
        isClick: Boolean,
        eventId: String,
        groupId: String
    ) {
        // Log the banner impression before forwarding to the caller's listener
        SensorsAnalytics.mFbLogger.logEvent("event_banner_show", bundleOf("position" to "29", "event_id" to bannerId))
        // A null listener is allowed: the event is still logged and nothing else happens.
        bannerVisible?.invoke(bannerType, bannerId, bannerPosition, isClick, eventId, groupId)
    }
}
