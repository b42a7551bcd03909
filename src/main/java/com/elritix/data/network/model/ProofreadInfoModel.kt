/*
 * Carries one proofread entry with its author and vote data. Every property has a default, so a
 * JSON object missing any of the nine keys still decodes, taking zeros or empty strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofreadInfoModel(
    @Json(name = "create_time") val createTime: Long = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "is_vote") val isVote: Int = 0,
    @Json(name = "proofread_content") val proofreadContent: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "vote_num") val voteNum: Int = 0
)
