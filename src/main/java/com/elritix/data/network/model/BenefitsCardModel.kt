/*
 * Describes one benefit card as exchanged in JSON. Each property is bound by @Json to its key, and
 * several Kotlin names differ from their keys: prizeId reads id, shortDesc reads short_title and
 * buttonText reads action_name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default of 0, an empty string or false. startTime and expiryTime are Long,
 * while the other numbers are Int.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    @Json(name = "user_id")
    val userId: Int = 0, // 用户ID
    @Json(name = "start_time")
    val startTime: Long = 0, // 开始时间
    @Json(name = "expiry_time")
    val expiryTime: Long = 0, // 过期时间
    @Json(name = "status")
    val status: Int = 0, // 状态
    @Json(name = "id")
    val prizeId: Int = 0, // 权益ID
    @Json(name = "prize_type")
    val prizeType: Int = 0, // 特权卡类型
    @Json(name = "prize_name")
    val prizeName: String = "", // 特权卡名称
    @Json(name = "reward_value")
    val rewardValue: Int = 0, // 对应的权益值
    @Json(name = "valid_day")
    val validDay: Int = 0, // 有效天数
    @Json(name = "reward_title")
    val rewardTitle: String = "", // 标题
    @Json(name = "prize_status")
    val prizeStatus: Int = 0, // 权益状态
    @Json(name = "desc")
    val desc: String = "", // 描述
    @Json(name = "img")
    val img: String = "", // 图标
    @Json(name = "url")
    val url: String = "", // 跳转链接
    @Json(name = "title")
    val title: String = "", // 权益标题
    @Json(name = "short_title")
    val shortDesc: String = "", // 简短描述
    @Json(name = "action_name")
    val buttonText: String = "", // 按钮名称
    @Json(name = "action")
    val action: String = "", // 动作
    @Json(name = "isExpire")
    val isExpire: Boolean = false // 是否已过期
)
