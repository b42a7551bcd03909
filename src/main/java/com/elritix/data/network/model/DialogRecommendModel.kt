/*
 * Combines several optional nested sections with tip strings, a first-time flag, a prize list and
 * two counts. Nested sections stay null when absent, while the strings, list, flag and counts fall
 * back to empty, false or 0. Several property names differ from their keys, such as tj for
 * storeRecommend and event for dialogEvent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DialogRecommendModel(
    @Json(name = "result") val result: PaymentMessageModel? = null,
    @Json(name = "banner") val banner: DialogRecommendBannerModel? = null,
    @Json(name = "tj") val storeRecommend: StoreRecommendModel? = null,
    @Json(name = "event") val dialogEvent: DialogEventListModel? = null,
    @Json(name = "first_open") val firstOpenTips: String = "",
    @Json(name = "open") val openTips: String = "",
    @Json(name = "upgrade_success") val upgradeSuccessTips: String = "",
    @Json(name = "is_first") val isFirst: Boolean = false,
    @Json(name = "sign_tips") val signTips: String = "",
    @Json(name = "prize_list") val prizeList: List<PrizeItemModel> = emptyList(),
    @Json(name = "reward_num") val rewardNum: Int = 0,
    @Json(name = "consecutive_days") val consecutiveDays: Int = 0
)
