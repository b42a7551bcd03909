/*
 * Publishes the order Resource on the view model's finishSubject, where observers of that subject
 * receive it.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import app.model.PaymentOrder

class CreateOrderDisposable3(private val viewModel: VipSubsViewModel) : (Resource<PaymentOrder>) -> Unit {
    override fun invoke(result: Resource<PaymentOrder>) {
        viewModel.finishSubject.onNext(result)
    }
}
