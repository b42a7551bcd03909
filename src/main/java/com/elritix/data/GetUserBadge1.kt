/*
 * Converts the user badge response into a UserBadge by delegating to the shared mapUserBadge
 * function.
 */
package com.elritix.data

import app.model.UserBadge
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserBadgeModel

internal object GetUserBadge1 : Function1<UserBadgeModel, UserBadge> {
    override fun invoke(model: UserBadgeModel): UserBadge {
        return ModelMappersKt.mapUserBadge(model)
    }
}
