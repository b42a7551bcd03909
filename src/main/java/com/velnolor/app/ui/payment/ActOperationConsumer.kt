/*
 * Forwards each act-operation result unchanged to the view model's restoreSubject for its
 * subscribers.
 */
package com.velnolor.app.ui.payment

import app.model.ActOperationResult
import kotlin.Unit

class ActOperationConsumer(private val viewModel: PaymentViewModel) : (ActOperationResult) -> Unit {
  override fun invoke(it: ActOperationResult) {
    viewModel.restoreSubject.onNext(it)
  }
}
