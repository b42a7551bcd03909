/*
 * Maps the daily task response, which uses the badge model, into a UserBadge through mapUserBadge.
 */
package com.elritix.data

import app.model.UserBadge
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserBadgeModel

internal object GetUserTaskDaily1 : Function1<UserBadgeModel, UserBadge> {
    override fun invoke(model: UserBadgeModel): UserBadge {
        return ModelMappersKt.mapUserBadge(model)
    }
}
