/*
 * Carries one flag, exists, which is false when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailCheckModel(
    @JvmField val exists: Boolean = false
)
