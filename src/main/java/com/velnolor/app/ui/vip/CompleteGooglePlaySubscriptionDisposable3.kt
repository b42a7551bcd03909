/*
 * Forwards the subscription payment Resource to the view model's loadingSubject for its observers.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import app.model.PaymentResult

class CompleteGooglePlaySubscriptionDisposable3(private val viewModel: VipSubsViewModel) : (Resource<PaymentResult>) -> Unit {
    override fun invoke(result: Resource<PaymentResult>) {
        viewModel.loadingSubject.onNext(result)
    }

}
