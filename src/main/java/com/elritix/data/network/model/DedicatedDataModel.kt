package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

/**
 * The data of a dedicated-coupon response. Either part may be missing (null).
 */
@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    @JvmField val book: DedicatedBookModel? = null,
    @JvmField val event: DedicatedEventModel? = null
)
