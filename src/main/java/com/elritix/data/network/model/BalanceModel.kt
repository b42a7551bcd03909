package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's balances as the server sends them (read by BalanceModelJsonAdapter, keys in this
 * order); an absent key takes 0.
 */
@JsonClass(generateAdapter = true)
data class BalanceModel(
    @Json(name = "coin")
    @JvmField val coin: Int = 0,
    @Json(name = "premium")
    @JvmField val premium: Int = 0,
    @Json(name = "dedicated_premium")
    @JvmField val dedicatedPremium: Int = 0,
    @Json(name = "gold_total")
    @JvmField val goldTotal: Int = 0,
    @Json(name = "gold_remain")
    @JvmField val goldRemain: Int = 0,
    @Json(name = "cash_total")
    @JvmField val cashTotal: Int = 0,
    @Json(name = "cash_remain")
    @JvmField val cashRemain: Int = 0
) {
    /** coin, premium and dedicated premium under the names the refresh-balance transforms read. */
    val coins: Int get() = coin
    val bonus: Int get() = premium
    val prize: Int get() = dedicatedPremium
}
