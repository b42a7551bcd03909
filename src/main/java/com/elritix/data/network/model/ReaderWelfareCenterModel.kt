package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's three welfare-centre slots, in order.
 */
@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "first") val first: ReaderWelfareModel = ReaderWelfareModel(),
    @Json(name = "second") val second: ReaderWelfareModel = ReaderWelfareModel(),
    @Json(name = "third") val third: ReaderWelfareModel = ReaderWelfareModel()
)
