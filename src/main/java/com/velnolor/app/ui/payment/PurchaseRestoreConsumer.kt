/*
 * On each restore callback, ignores the purchases passed in and publishes the repository's pending
 * orders to completeOrderResultSubject.
 */
package com.velnolor.app.ui.payment

import payment.PurchaseInfo
import kotlin.Unit

@Suppress("UNCHECKED_CAST")
class PurchaseRestoreConsumer(private val viewModel: PaymentViewModel) : (List<PurchaseInfo>?) -> Unit {
  override fun invoke(it: List<PurchaseInfo>?) {
    val records = viewModel.paymentRepository.getPendingOrders() as List<app.model.PaymentOrder>
    viewModel.completeOrderResultSubject.onNext(records)
  }
}
