/*
 * Copies the completed Huawei order's channel onto its payment result, replacing any existing
 * value.
 */
package com.velnolor.app.ui.main

import com.velnolor.app.ui.payment.CompleteOrder
import app.model.PaymentResult

class CompleteOrderHuaweiCallback(
 private val order: CompleteOrder
) : (PaymentResult) -> Unit
{
    override fun invoke(result: PaymentResult) {
        result.channel = order.channel
    }
}
