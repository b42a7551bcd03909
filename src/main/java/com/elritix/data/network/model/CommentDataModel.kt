/*
 * Holds one comment id read from the JSON key comment_id, which has a default, so the key may be
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentDataModel(
  @Json(name = "comment_id") val commentId: String = ""
)
