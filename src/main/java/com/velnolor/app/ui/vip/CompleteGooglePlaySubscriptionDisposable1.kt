/*
 * Wraps a completed payment result in a success Resource for the subscription flow.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import app.model.PaymentResult

object CompleteGooglePlaySubscriptionDisposable1 : (PaymentResult) -> Resource<PaymentResult> {
    override fun invoke(it: PaymentResult) =
        Resource.success(it)
}
