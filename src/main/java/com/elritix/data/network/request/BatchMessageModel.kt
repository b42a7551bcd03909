/*
 * Request body listing message ids as an int array under message_ids.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BatchMessageModel(@Json(name = "message_ids") val sections: IntArray = intArrayOf())
