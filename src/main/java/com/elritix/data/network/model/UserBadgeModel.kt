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

    @Json(name = "pay") @JvmField val pay: BadgeItemModel? = null,//充值

    @Json(name = "feedback") @JvmField val feedback: BadgeItemModel? = null,//反馈

    @Json(name = "task_daily") @JvmField val taskDaily: BadgeItemModel? = null,//任务大厅

    @Json(name = "message_center") @JvmField val messageCenter: BadgeItemModel? = null,//消息中心

    @Json(name = "event_center") @JvmField val eventCenter: BadgeItemModel? = null,//活动中心

    @Json(name = "prize_center") @JvmField val prizeCenter: BadgeItemModel? = null,//奖池中心

    @Json(name = "user_premium") @JvmField val userPremium: BadgeItemModel? = null//SUBSCRIBE状态

) {
    // The fields are public for the generated adapter; callers keep their getters.
    val message: BadgeItemModel? get() = messageCenter
    fun getPay(): BadgeItemModel? = pay
    fun getFeedback(): BadgeItemModel? = feedback
    fun getTaskDaily(): BadgeItemModel? = taskDaily
    fun getEventCenter(): BadgeItemModel? = eventCenter
    fun getPrizeCenter(): BadgeItemModel? = prizeCenter
    fun getUserPremium(): BadgeItemModel? = userPremium
}
