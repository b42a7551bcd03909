/*
 * Maps each CostDetailModel to a CostDetail, keeping list order and size.
 */
package com.elritix.data

import app.model.CostDetail
import com.elritix.data.network.model.CostDetailModel

object CostDetailListMapper :
        (List<CostDetailModel>) -> List<CostDetail> {
    override fun invoke(list: List<CostDetailModel>): List<CostDetail> {
        return list.map {
            // The batch value becomes a Boolean that is true only when it equals 1, so 0 or 2 both
            // give false.
            CostDetail(
                it.id,
                it.bookId,
                it.chapterId,
                it.coin,
                it.premium,
                it.costTime,
                it.discountCoin,
                it.chapterTitle,
                it.batch == 1
            )
        }
    }
}
