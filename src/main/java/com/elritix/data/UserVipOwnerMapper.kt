/*
 * Converts a UserVipOwnerModel into a UserVipOwner by handing it to ModelMappersKt.mapVipOwner.
 */
package com.elritix.data

import app.model.UserVipOwner
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserVipOwnerModel

internal object UserVipOwnerMapper : (UserVipOwnerModel) -> UserVipOwner {
    override fun invoke(model: UserVipOwnerModel): UserVipOwner {
        return ModelMappersKt.mapVipOwner(model)
    }
}
