/*
 * Turns a user's VIP detail into its product list with store details. The recharge product ids are
 * queried through the Google Play billing handler, and GetVipProductsSkus merges the returned
 * SKUs.
 */
package com.velnolor.app.ui.vip

import app.model.UserVipInfoDetail
import channel.PaymentChannel
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.ObservableSource
import vipdata.VipProductsData

class GetVipProducts(private val viewModel: VipSubsViewModel,
                     private val paymentClient: PaymentChannel) : (UserVipInfoDetail) -> ObservableSource<VipProductsData>{
    override fun invoke(userVipInfo: UserVipInfoDetail): ObservableSource<VipProductsData> {
        return userVipInfo.recharge.map {
            it.productId
        }.let {
            // The ids are published before the SKU query is issued, so observers get them whatever
            // the lookup returns.
            viewModel.successSubject.onNext(it)
            (paymentClient as GooglePlayPayment).billingHandler.getSkuDetails(2,
                    it)
        }.map (
                GetVipProductsSkus(userVipInfo)
        )
    }

}
