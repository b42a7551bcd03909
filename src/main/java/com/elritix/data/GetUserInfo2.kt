/*
 * Converts the user profile response into the UserInfo model for the app layer via mapUser.
 */
package com.elritix.data

import app.model.UserInfo
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserModel

internal object GetUserInfo2 : Function1<UserModel, UserInfo> {
    override fun invoke(model: UserModel): UserInfo {
        return ModelMappersKt.mapUser(model)
    }
}
