/*
 * Converts the VIP detail response into UserVipInfoDetail by delegating to mapVipInfoDetail, with
 * no other handling here.
 */
package com.elritix.data

import app.model.UserVipInfoDetail
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserVIPInfoDetailModel

internal object GetUserVIPInfoDetail1 :
    Function1<UserVIPInfoDetailModel, UserVipInfoDetail> {
    override fun invoke(model: UserVIPInfoDetailModel): UserVipInfoDetail {
        return ModelMappersKt.mapVipInfoDetail(model)
    }
}
