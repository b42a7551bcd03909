/*
 * Holds one pop entry: a runtime flag plus action details keyed by string, each defaulting when
 * absent.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class UserActionPopModel(
  @Json(name = "runtime")
  public val runtime: Boolean = false,
  @Json(name = "actions")
  public val actions: Map<String, UserActionPopActionDetailModel> = mutableMapOf(),
)
