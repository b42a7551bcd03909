package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 签到相关
 * @param list 抽奖相关列表
 * @param isDouble 是否翻倍（true是，false否）
 */
@JsonClass(generateAdapter = true)
class CheckInModel(
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "lottery_list") val list: IntArray = IntArray(0),
    @Json(name = "double") val isDouble: Boolean = false,
)
