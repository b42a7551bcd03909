/*
 * Maps each PurchaseDetailModel to a PurchaseDetail, passing orderFee through currencyCode
 * positionally in constructor order and keeping the input order.
 */
package com.elritix.data

import app.model.PurchaseDetail
import com.elritix.data.network.model.PurchaseDetailModel

object PurchaseDetailListMapper :
        (List<PurchaseDetailModel>) -> List<PurchaseDetail> {
    override fun invoke(list: List<PurchaseDetailModel>): List<PurchaseDetail> {
        return list.map {
            PurchaseDetail(it.orderFee, it.orderCoin, it.orderPremium, it.orderModify, it.productName, it.channelName, it.currencyCode)
        }
    }
}
