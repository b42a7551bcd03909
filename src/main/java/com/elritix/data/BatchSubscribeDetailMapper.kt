package com.elritix.data

import app.model.BatchSubscribeDetail
import com.elritix.data.network.model.BatchSubscribeDetailModel

object BatchSubscribeDetailMapper :
        (List<BatchSubscribeDetailModel>) -> List<BatchSubscribeDetail> {
    override fun invoke(list: List<BatchSubscribeDetailModel>): List<BatchSubscribeDetail> {
        return list.map {
            // The arguments are positional and must follow BatchSubscribeDetail's constructor
            // order, giving one result per model.
            BatchSubscribeDetail(it.id, it.bookId, it.coin, it.costTime)
        }
    }
}
