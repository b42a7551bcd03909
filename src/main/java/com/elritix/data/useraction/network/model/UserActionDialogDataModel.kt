/*
 * Holds dialog data read from JSON; expire_time defaults to 0 and pops to an empty map when
 * absent.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionDialogDataModel(
        @Json(name = "expire_time") val expireTime: Long = 0L,
        @Json(name = "pops") val pops: Map<String, UserActionPopModel> = mutableMapOf()
)
