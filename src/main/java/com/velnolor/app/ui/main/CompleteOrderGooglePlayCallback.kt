/*
 * Copies the completed Google Play order's channel onto its payment result, overwriting any
 * channel already set.
 */
package com.velnolor.app.ui.main

import com.velnolor.app.ui.payment.CompleteOrder
import app.model.PaymentResult

/**
 * 完成 Google Play 订单后设置支付结果的渠道
 */
class CompleteOrderGooglePlayCallback(
 private val order: CompleteOrder
) : (PaymentResult) -> Unit
{
    override fun invoke(result: PaymentResult) {
        result.channel = order.channel
    }
}
