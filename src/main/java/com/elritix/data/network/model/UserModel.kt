/*
 * Holds one user's account record as exchanged in JSON: each @Json annotation ties a property to
 * its snake_case key, and because generateAdapter is set, UserModelJsonAdapter in this package
 * does the reading and writing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so a JSON object missing any key still builds a model;
 * userIdentity falls back to 2, and all others fall back to 0, an empty string or false.
 */
@JsonClass(generateAdapter = true)
class UserModel(@Json(name = "user_id") val id: Int = 0,
									 @Json(name = "user_nick") val nick: String = "",
									 @Json(name = "user_avatar") val avatar: String = "",
									 @Json(name = "user_mobile") val mobile: String = "",
									 @Json(name = "user_email") val email: String = "",
									 @Json(name = "user_email_verify") val emailVerify: Int = 0,
									 @Json(name = "user_reg_time") val regTime: Long = 0,
									 @Json(name = "user_vip_level") val vipLevel: Int = 0,
									 @Json(name = "user_vip_time") val vipTime: Long = 0,
									 @Json(name = "user_vip_expiry") val vipExpiry: Long = 0,
									 @Json(name = "user_coin") val coin: Int = 0,
									 @Json(name = "user_premium") val premium: Int = 0,
									 @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
									 @Json(name = "sign_in") val checkIn: Boolean = false,
									 @Json(name = "vip_state") val vipState: Boolean = false,
									 @Json(name = "follow_author_number") val followAuthorNumber: Int = 0,
									 @Json(name = "first_login") val firstLogin: Boolean = false,
									 @Json(name = "user_identity") val userIdentity: Int = 2)
