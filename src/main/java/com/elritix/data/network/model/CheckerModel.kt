/*
 * Holds one flag read from the JSON key exists, false when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckerModel(
    @JvmField val exists: Boolean = false
)
