/*
 * Holds the three fields of the ndl JSON payload; only relation_status lacks a default, so the
 * JSON must supply it.
 */
package group.deny.attribution.core.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NdlDataModel(
    @Json(name = "ndpid")
    val ndpid: String = "",
    @Json(name = "relation_status")
    val relation_status: Int,
    @Json(name = "deep_link")
    val deep_link: String = ""
)
