/*
 * When called, has the Google Play client's billing handler query in-app purchases, passing true.
 */
package com.velnolor.app.ui.payment

import billing.PaymentClient
import group.deny.platform_google.payment.GooglePlayPayment
import kotlin.Unit

class RestoreBillsConsumer(private val client: PaymentClient) : (Boolean?) -> Unit {
  override fun invoke(b: Boolean?) {
    (client as GooglePlayPayment).billingHandler.queryInAppPurchases(true)
  }
}
