package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 批量订阅子项
@JsonClass(generateAdapter = true)
data class BatchSubscribeItemModel(
    val count: Int = 0, // 批量订阅数量
    val discount: Int = 0, // 批量订阅折扣
    @Json(name = "discount_desc")
    val discountDesc: String = "" // 批量订阅折扣描述
)
