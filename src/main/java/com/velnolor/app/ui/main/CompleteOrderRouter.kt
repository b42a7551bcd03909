/*
 * Sends each completed order to the repository's Huawei or Google Play completion call, chosen by
 * its channel, and on success writes the order's channel onto the payment result.
 */
package com.velnolor.app.ui.main

import com.velnolor.app.ui.payment.CompleteOrder
import com.elritix.data.PurchaseDataRepository
import io.reactivex.SingleSource
/**
 * 华为渠道的订单走华为接口完成，其余按 Google Play 订单完成
 */
class CompleteOrderRouter(
 private val viewModel: RestoreBillViewModel
) : (CompleteOrder) -> SingleSource<*>
{
    override fun invoke(order: CompleteOrder): SingleSource<*> {
        // The substring test is case-sensitive, so "huawei_pay" takes the Huawei call while
        // "Huawei" goes to Google Play.
        if (order.channel.contains("huawei")) {
            return ((viewModel.repository as PurchaseDataRepository).completeHuaWei(
                    order.packageName,
                    order.sku,
                    order.purchaseToken,
                    order.orderId,
                    null,
                    order.channel
                )).doOnSuccess(Function1Adapter(1, CompleteOrderHuaweiCallback(order)))
        } else {
            // The channel is not passed here; only the success callback records it.
            return ((viewModel.repository as PurchaseDataRepository).completeGooglePlay(
                    order.packageName,
                    order.sku,
                    order.purchaseToken,
                    order.orderId,
                    null
                )).doOnSuccess(Function1Adapter(2, CompleteOrderGooglePlayCallback(order)))
        }
    }
}
