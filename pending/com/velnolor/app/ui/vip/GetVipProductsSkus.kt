/*
 * Pairs each recharge item, in recharge-list order, with the store SKU whose id matches its
 * product id, and keeps the detail's privileges.
 */
package com.velnolor.app.ui.vip

import app.model.UserVipInfoDetail
import payment.SkuItem
import vipdata.VipProductItem
import vipdata.VipProductsData

class GetVipProductsSkus (private val userVipInfo: UserVipInfoDetail) : (List<SkuItem>) -> VipProductsData {
    override fun invoke(skuItems: List<SkuItem>) =
            with(skuItems) {
        // toMap keeps the last SKU for a repeated id. An item with no matching SKU gets null.
        val tempSkus = this.map {
            Pair(it.id, it)
        }.toMap()
        VipProductsData(
                userVipInfo.recharge.map {
                    VipProductItem(
                            it,
                            tempSkus[it.productId]
                    )
                },
                userVipInfo.privilege
        )
    }

}
