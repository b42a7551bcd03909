/*
 * Turns each stored User entity into a UserInfo with toUserInfo, keeping list order.
 */
package com.elritix.data

import app.model.UserInfo
import entity.User

internal object ListUserHistory1 : Function1<List<User>, List<UserInfo>> {
    override fun invoke(users: List<User>): List<UserInfo> {
        return users.map { it.toUserInfo() }
    }
}
