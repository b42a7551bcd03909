/*
 * Carries a response code, a description and a nested ComplaintChapterDataModel payload; every
 * property has a default, so any JSON key may be absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComplaintChapterModel(
  @Json(name = "code") val code: Int = 0,
  @Json(name = "desc") val desc: String = "",
  @Json(name = "data") val data: ComplaintChapterDataModel = ComplaintChapterDataModel()
)
