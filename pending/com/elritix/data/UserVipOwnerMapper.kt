package com.elritix.data

import app.model.UserVipOwner
import app.util.toVipOwner
import com.elritix.data.network.model.UserVipOwnerModel

/**
 * Delegates to the shared toVipOwner extension from app.util.
 */
internal object UserVipOwnerMapper : (UserVipOwnerModel) -> UserVipOwner {
    override fun invoke(model: UserVipOwnerModel): UserVipOwner {
        return model.toVipOwner()
    }
}
