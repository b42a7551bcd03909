package com.elritix.data

import app.model.UserInfo
import com.google.android.gms.measurement.internal.n1_2
import entity.User

/**
 * Stateless; converts a single stored user.
 */
internal object RxUser1 : Function1<User, UserInfo> {
    override fun invoke(it: User): UserInfo {
        return n1_2.w0(it)
    }
}
