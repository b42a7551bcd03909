/*
 * A request body with an int array under "user_pref_type_ids" and an int under "section", each
 * nullable.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePreferModel(
    @Json(name = "user_pref_type_ids")
    @JvmField val a: IntArray? = null,
    @Json(name = "section")
    @JvmField val b: Int? = null
)
