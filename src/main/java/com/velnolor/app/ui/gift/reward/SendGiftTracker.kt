/*
 * Re-enables the button that CommitRewardHandler disables for paid items, then reports successful
 * sends. Selection and source come from the owner fragment when each result arrives.
 */
package com.velnolor.app.ui.gift.reward

import app.framework.common.ui.reader_group.createEmptyJson

import resource.Resource
import resource.SuccessState

import group.deny.app.analytics.SensorsAnalytics

import org.json.JSONObject

/**
 * Re-enables the commit button for paid items and, on success, sends a "send_gift" analytics event.
 */
internal class SendGiftTracker(
    private val owner: RewardFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // Index 0 is the ad path, which never disabled the button.
        if (owner.selectedIndex != 0) {
            with(owner.binding) {
                commitButton.isEnabled = true
            }
        }
        if (resource.state is SuccessState && owner.source != "reader_end") {
            val bookId: String = owner.type.toString()
            // The data is cast to Pair<Int, Int> and its first value becomes the gift id; null
            // data yields an empty id.
            val giftId = resource.data?.let { success ->
                (success as Pair<Int, Int>).first.toString()
            } ?: ""
            val sourcePage: String = owner.source
            // This is read when the result arrives, so it reflects the current selection.
            val giftValue: Int = owner.getRewardItems()[owner.selectedIndex].coins

            val emptyJson: JSONObject = createEmptyJson(bookId, "bookId", sourcePage, "source")
            emptyJson.put("book_id", bookId)
            emptyJson.put("gift_id", giftId)
            emptyJson.put("source_page", sourcePage)
            emptyJson.put("gift_value", giftValue)
            emptyJson.put("gift_value", giftValue)
            // Tracking is skipped when sensorsApi is null.
            SensorsAnalytics.sensorsApi?.track("send_gift", emptyJson)
        }
    }
}
