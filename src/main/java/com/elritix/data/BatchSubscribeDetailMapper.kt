package com.elritix.data

import app.model.BatchDetail
import com.elritix.data.network.model.BatchSubscribeDetailModel

object BatchSubscribeDetailMapper :
        (List<BatchSubscribeDetailModel>) -> List<BatchDetail> {
    override fun invoke(list: List<BatchSubscribeDetailModel>): List<BatchDetail> {
        return list.map {
            // The arguments are positional and must follow BatchDetail's constructor
            // order, giving one result per model.
            BatchDetail(it.id, it.bookId, it.chapterTitle, it.coin, it.costTime)
        }
    }
}
