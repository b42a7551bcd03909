/*
 * Maps only the AuthModel's user to a UserInfo through ModelMappersKt.mapUser, leaving the token
 * out of the result.
 */
package com.elritix.data

import app.model.UserInfo
import app.util.ModelMappersKt
import com.elritix.data.network.model.AuthModel

internal object AuthDataRepositoryLoginWithUUID3 : (AuthModel) -> UserInfo {
    override fun invoke(it: AuthModel): UserInfo {
        return ModelMappersKt.mapUser(it.user)
    }
}
