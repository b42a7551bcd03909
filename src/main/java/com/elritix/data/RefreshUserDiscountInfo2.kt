/*
 * Converts the refreshed discount response into DiscountInfo, copying the discount, the bought and
 * expiry flags, the description and the expiry time.
 */
package com.elritix.data

import app.model.DiscountInfo
import com.elritix.data.network.model.DiscountInfoModel

internal object RefreshUserDiscountInfo2 : Function1<DiscountInfoModel, DiscountInfo> {
    override fun invoke(model: DiscountInfoModel): DiscountInfo {
        return DiscountInfo(
                model.discount,
                model.isBought,
                model.isExpiry,
                model.desc,
                model.expiryTime
        )
    }
}
