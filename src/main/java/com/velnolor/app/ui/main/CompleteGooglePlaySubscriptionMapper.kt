/*
 * Wraps each payment result in a success Resource; this mapper never produces any other state.
 */
package com.velnolor.app.ui.main

import app.model.PaymentResult
import resource.Resource

object CompleteGooglePlaySubscriptionMapper : (PaymentResult) -> Resource<PaymentResult> {
    override fun invoke(result: PaymentResult): Resource<PaymentResult> {
        return Resource.success(result)
    }
}
