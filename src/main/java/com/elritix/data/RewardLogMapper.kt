/*
 * Maps each RewardDetailModel to a RewardDetail, passing id, costTime, costCoin, costPremium,
 * bookId, bookName and prizeDesc positionally, in input order.
 */
package com.elritix.data

import model.RewardDetail
import com.elritix.data.network.model.RewardDetailModel

object RewardLogMapper :
        (List<RewardDetailModel>) -> List<RewardDetail> {
    override fun invoke(list: List<RewardDetailModel>): List<RewardDetail> {
        return list.map {
            RewardDetail(it.id, it.costTime, it.costCoin, it.costPremium, it.bookId, it.bookName, it.prizeDesc)
        }
    }
}
