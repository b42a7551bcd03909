/*
 * Pushes each completed Google Play subscription resource, unchanged, onto the view model's
 * errorSubject.
 */
package com.velnolor.app.ui.main

import app.model.PaymentResult
import resource.Resource

class CompleteGooglePlaySubscriptionConsumer(
 private val viewModel: RestoreBillViewModel
) : (Resource<PaymentResult>) -> Unit
{
    override fun invoke(resource: Resource<PaymentResult>) {
        viewModel.errorSubject.onNext(resource)
    }
}
