/*
 * Converts reward network items to RewardItem objects one for one, keeping their order.
 */
package com.elritix.data

import model.RewardItem
import com.elritix.data.network.model.RewardItemModel

internal object RewardListMapper : (List<RewardItemModel>) -> List<RewardItem> {
    /**
     * desc becomes unit, coinName becomes unitName, and type is img converted with toInt.
     */
    override fun invoke(list: List<RewardItemModel>): List<RewardItem> = list.map { m ->
        RewardItem(
            prizeId = m.prizeId,
            value = m.value,
            type = m.img.toInt(),
            unit = m.desc,
            unitName = m.coinName
        )
    }
}
