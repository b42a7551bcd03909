/*
 * Wraps an IntArray that is carried under the JSON key "ids" and defaults to empty.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DLBatchMessageModel(
    @Json(name = "ids")
    val sections: IntArray = intArrayOf()
)
