/*
 * Converts the refreshed VIP ownership response into UserVipOwner using the shared mapVipOwner
 * mapper.
 */
package com.elritix.data

import app.model.UserVipOwner
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserVipOwnerModel

internal object RefreshUserVIPDetailInfo2 : Function1<UserVipOwnerModel, UserVipOwner> {
    override fun invoke(model: UserVipOwnerModel): UserVipOwner {
        return ModelMappersKt.mapVipOwner(model)
    }
}
