/*
 * Converts a discount reduction response into DiscountReductionInfo, keeping reduced coins,
 * reduced chapters and site id, and mapping each detail entry to its reduction coins and date.
 */
package com.elritix.data

import app.model.DiscountReductionInfo
import app.model.DiscountReductionInfoDetail
import com.elritix.data.network.model.DiscountReductionInfoModel

internal object GetUserDiscountReduction1 : Function1<DiscountReductionInfoModel, DiscountReductionInfo> {
    override fun invoke(model: DiscountReductionInfoModel): DiscountReductionInfo {
        return DiscountReductionInfo(
                model.reductionCoin,
                model.reductionChapter,
                model.siteId,
                model.details.map {
                    DiscountReductionInfoDetail(
                            it.reductionCoin,
                            it.date
                    )
                }
        )
    }
}
