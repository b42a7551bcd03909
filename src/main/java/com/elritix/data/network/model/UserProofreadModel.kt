package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "result" maps to access, and a missing key gives false.
 */
@JsonClass(generateAdapter = true)
data class UserProofreadModel(
    @Json(name = "result")
    val access: Boolean = false
) {
    /** The JSON name of access, as the adapter writes it. */
    @JvmField
    val result: Boolean = access
}
