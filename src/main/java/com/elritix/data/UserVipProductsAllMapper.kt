/*
 * Converts the whole UserVIPInfoDetailModel into a UserVipInfoDetail through
 * ModelMappersKt.mapVipInfoDetail, unlike UserVipProductsMapper, which keeps only the recharges.
 */
package com.elritix.data

import app.model.UserVipInfoDetail
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserVIPInfoDetailModel

internal object UserVipProductsAllMapper : (UserVIPInfoDetailModel) -> UserVipInfoDetail {
    override fun invoke(model: UserVIPInfoDetailModel): UserVipInfoDetail {
        return ModelMappersKt.mapVipInfoDetail(model)
    }
}
