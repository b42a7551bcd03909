/*
 * Converts a stored User entity into UserInfo with toUserInfo.
 */
package com.elritix.data

import app.model.UserInfo
import entity.User

internal object RxUser1 : Function1<User, UserInfo> {
    override fun invoke(it: User): UserInfo {
        return it.toUserInfo()
    }
}
