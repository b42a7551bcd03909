/*
 * Completes the purchase on the payment client registered under the result's channel; a channel
 * with no registered client is skipped.
 */
package com.velnolor.app.ui.main

import app.model.PaymentResult
import payment.PaymentClient as PaymentChannel

class CompleteOrderResultConsumer(
 private val viewModel: RestoreBillViewModel
) : (PaymentResult) -> Unit
{
    override fun invoke(result: PaymentResult) {
        (viewModel.paymentClients[result.channel] as PaymentChannel?)?.completePurchase(result.purchaseToken, result.skuId)
    }
}
