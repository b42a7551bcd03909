/*
 * Pushes each Resource into the view model's state subject, which the fragment observes.
 */
package com.velnolor.app.ui.payment.log

import resource.Resource

internal class RequestPaymentListDisposable3(private val viewModel: PaymentLogViewModel) :
  (Resource<*>) -> Unit {
  override fun invoke(t: Resource<*>) {
    viewModel.state.onNext(t)
  }
}
