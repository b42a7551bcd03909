/*
 * Opens the VIP screen with "reader" as its source. It then records the click three ways: a
 * vip_enter_click event with a position property, and a mine_prime_click event to each of two
 * loggers.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.vip.VipActivity
import group.deny.app.analytics.SensorsAnalytics as AppAnalytics
import org.json.JSONObject

internal class OpenVipAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            VipActivity.start(requireContext(), "reader")
            // The vip_enter_click event is skipped when sensorsApi is null; the two
            // mine_prime_click logs below run either way.
            JSONObject().apply { put("position", "reader") }
                .also { AppAnalytics.sensorsApi?.track("vip_enter_click", it) }

            AppAnalytics.mFbLogger.logEvent("mine_prime_click", null)
            AppAnalytics.mAnalytics.tracker.logEvent(null, "mine_prime_click")
        }
    }
}
