/*
 * Holds an ads configuration response for Moshi: an update time and a list of ad items, each
 * defaulted when absent.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time")
    val updateTime: Long = 0,
    @Json(name = "ads")
    val ads: List<AdConfigItemModel> = emptyList(),
)
