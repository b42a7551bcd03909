package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feed with its replies. An absent key gives null, as does an explicit null.
 */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "reply") @JvmField val reply: FeedDetailReplyModel? = null,
    @Json(name = "user_feed") @JvmField val userFeed: UserFeedModel? = null
) {
    /** The user feed, under the name the feed detail mapper reads. */
    val user: UserFeedModel? get() = userFeed
}
