/*
 * Holds a chapter id, five Long start, end and countdown values and two Int status fields, each
 * bound to a snake_case JSON key by @Json and defaulting to zero when absent; @JvmField exposes
 * them as plain fields to Java.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveChapterModel(
    @Json(name = "appy_time")
    @JvmField val appyTime: Long = 0,
    @Json(name = "chapter_id")
    @JvmField val chapterId: Int = 0,
    @Json(name = "end_countdown")
    @JvmField val endCountdown: Long = 0,
    @Json(name = "end_time")
    @JvmField val endTime: Long = 0,
    @Json(name = "is_user_free")
    @JvmField val isUserFree: Int = 0,
    @Json(name = "start_countdown")
    @JvmField val startCountdown: Long = 0,
    @Json(name = "start_time")
    @JvmField val startTime: Long = 0,
    @Json(name = "user_free_status")
    @JvmField val userFreeStatus: Int = 0
)
