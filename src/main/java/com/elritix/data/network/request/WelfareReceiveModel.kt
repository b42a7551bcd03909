/*
 * A request body with a nullable ids array under the JSON key "id".
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelfareReceiveModel(
    @Json(name = "id")
    @JvmField val ids: IntArray? = null
)
