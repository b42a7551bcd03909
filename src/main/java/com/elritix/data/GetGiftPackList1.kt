/*
 * Turns each gift pack item into a GiftPack carrying day, icon, id, count and prize id, keeping
 * list order.
 */
package com.elritix.data

import app.model.GiftPack
import com.elritix.data.network.model.GiftPackItemModel

internal object GetGiftPackList1 : Function1<List<GiftPackItemModel>, List<GiftPack>> {
    override fun invoke(models: List<GiftPackItemModel>): List<GiftPack> {
        return models.map {
            GiftPack(it.day, it.icon, it.id, it.num, it.prizeId)
        }
    }
}
