package com.elritix.data

import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.UserModel
import entity.User

// The account fields under the names the login lambdas read them by.
val UserModel.userId: Int
    get() = id

val UserModel.isNew: Boolean
    get() = firstLogin

/**
 * The user row to store after a login: the account, the session token, how the user logged in
 * (loginType) and when.
 */
fun AuthModel.toUser(loginType: Int): User = User(
    user.id, user.nick, user.avatar, user.mobile, user.email, user.emailVerify, user.regTime,
    user.vipLevel, user.vipTime, user.vipExpiry, user.coin, user.premium, user.dedicatedPremium,
    user.checkIn, user.vipState, loginType, token, System.currentTimeMillis(),
    user.followAuthorNumber, user.userIdentity
)
