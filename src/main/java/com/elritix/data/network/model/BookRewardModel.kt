package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 书籍打赏数据模型
 *
 * @property userID 打赏用户ID
 * @property num 打赏数量
 * @property costTime 花费时间
 * @property avatarUrl 用户头像URL
 * @property prizeDesc 奖励描述
 * @property name 用户昵称
 * @property ranking 打赏排名
 * @property userVipLevel 用户VIP等级
 * @property userVipType 用户VIP类型
 */
@JsonClass(generateAdapter = true)
class BookRewardModel(
    @Json(name = "user_id")
    val userID: Int = 0,
    @Json(name = "num")
    val num: Int = 0,
    @Json(name = "cost_time")
    val costTime: Long = 0,
    @Json(name = "avatar_url")
    val avatarUrl: String = "",
    @Json(name = "prize_desc")
    val prizeDesc: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "ranking")
    val ranking: Int = 0,
    @Json(name = "user_vip_level")
    val userVipLevel: Int = 0,
    @Json(name = "user_vip_type")
    val userVipType: Int = 0,
)
