package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reading-history entries to save in the cloud, sent under "books". May be null.
 */
@JsonClass(generateAdapter = true)
class HistoryCloudSave(@Json(name = "books") @JvmField val save: Array<String>? = null)
