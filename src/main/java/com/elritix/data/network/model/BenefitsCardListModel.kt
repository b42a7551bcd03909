/*
 * Holds three lists that share one element type T, read from the keys not_used, used and
 * not_expire, each defaulting to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitsCardListModel<T>(
    @Json(name = "not_used")
    val unUseList: List<T> = listOf(), // 未使用
    @Json(name = "used")
    val usedList: List<T> = listOf(), // 使用
    @Json(name = "not_expire")
    val loseList: List<T> = listOf() // 失效
)
