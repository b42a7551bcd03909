/*
 * Moshi-parsed page where the data array becomes list and next_id becomes nextId; missing keys
 * give an empty list and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActAllListModel(
  @Json(name = "data")
  val list: List<ActAllModel> = emptyList(),

  @Json(name = "next_id")
  val nextId: Int = 0
)
