/*
 * Holds the reward amount from JSON key reward, 0 when the key is missing.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsRewardModel(
    @JvmField
    @Json(name = "reward")
    val reward: Int = 0
)
