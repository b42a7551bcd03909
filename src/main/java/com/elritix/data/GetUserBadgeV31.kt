/*
 * Converts the badge response of the v3 request into a UserBadge, also through the shared
 * mapUserBadge function.
 */
package com.elritix.data

import app.model.UserBadge
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserBadgeModel

internal object GetUserBadgeV31 : Function1<UserBadgeModel, UserBadge> {
    override fun invoke(model: UserBadgeModel): UserBadge {
        return ModelMappersKt.mapUserBadge(model)
    }
}
