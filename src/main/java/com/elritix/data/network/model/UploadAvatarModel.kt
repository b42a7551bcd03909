package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAvatarModel(
    val code: Int = 0,
    val desc: String = "",
    @Json(name = "data")
    val avatarUrl: AvatarDataModel? = null
) {
    /** The uploaded avatar, under the name the avatar saver reads. */
    val avatarData: AvatarDataModel? get() = avatarUrl
}
