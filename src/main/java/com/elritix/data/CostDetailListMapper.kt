package com.elritix.data

import app.model.CostDetail
import com.elritix.data.network.model.CostDetailModel

object CostDetailListMapper :
        (List<CostDetailModel>) -> List<CostDetail> {
    override fun invoke(list: List<CostDetailModel>): List<CostDetail> {
        return list.map {
            // isWholeSubscribe is true only when batch equals 1. Values such as 0 or 2 give false.
            CostDetail(
                id = it.id,
                bookId = it.bookId,
                chapterId = it.chapterId,
                coin = it.coin,
                premium = it.premium,
                costTime = it.costTime,
                discountCoin = it.discountCoin,
                chapterTitle = it.chapterTitle,
                isWholeSubscribe = it.batch == 1
            )
        }
    }
}
