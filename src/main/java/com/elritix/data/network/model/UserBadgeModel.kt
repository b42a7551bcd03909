package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every badge is nullable and defaults to null, so a missing key and an explicit JSON null both
 * give null.
 */
@JsonClass(generateAdapter = true)
data class UserBadgeModel(

    /** 充值红点 pay，feedback 反馈红点，task_daily 任务大厅红点，
    message_center 消息中心红点，event_center 活动中心红点*/

    @Json(name = "pay") val pay: BadgeItemModel? = null,//充值

    @Json(name = "feedback") val feedback: BadgeItemModel? = null,//反馈

    @Json(name = "task_daily") val taskDaily: BadgeItemModel? = null,//任务大厅

    @Json(name = "message_center") val message: BadgeItemModel? = null,//消息中心

    @Json(name = "event_center") val eventCenter: BadgeItemModel? = null,//活动中心

    @Json(name = "prize_center") val prizeCenter: BadgeItemModel? = null,//奖池中心

    @Json(name = "user_premium") val userPremium: BadgeItemModel? = null//SUBSCRIBE状态

)
