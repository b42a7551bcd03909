/*
 * Carries the month ticket count from "month_ticket_number", zero when absent, as a plain JVM
 * field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonTicketModel(
    @JvmField
    @Json(name = "month_ticket_number") val monthTicketNumber: Int = 0
)
