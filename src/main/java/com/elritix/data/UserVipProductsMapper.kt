/*
 * Takes only the recharge list from a UserVIPInfoDetailModel and turns each entry into a
 * UserVipRecharge, keeping list order.
 */
package com.elritix.data

import app.model.UserVipRecharge
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserVIPInfoDetailModel

internal object UserVipProductsMapper : (UserVIPInfoDetailModel) -> List<UserVipRecharge> {
    override fun invoke(model: UserVIPInfoDetailModel): List<UserVipRecharge> {
        // Each item goes through mapVipRecharge and then toUserVipRecharge, and an empty
        // rechargeList yields an empty list.
        return model.rechargeList.map {
            ModelMappersKt.mapVipRecharge(it).toUserVipRecharge()
        }
    }
}
