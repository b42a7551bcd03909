/*
 * Holds one ad configuration entry from JSON; keys such as refresh_time and ad_id map to camelCase
 * properties, and a missing key leaves that property at its default.
 */
package operation.dialog.lib.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdConfigItemModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "display")
    val display: Int = 0,
    @Json(name = "refresh_time")
    val refreshTime: Long = 0L,
    @Json(name = "ad_id")
    val adId: String = "",
    @Json(name = "type")
    val type: Int = 1,
)
