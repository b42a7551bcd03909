/*
 * Turns a new-style Google Play subscription completion response into a PaymentResult by
 * delegating wholly to mapPaymentResult.
 */
package com.elritix.data

import app.model.PaymentResult
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentResultModel

internal object CompleteGooglePlaySubscriptionNewMapper : (PaymentResultModel) -> PaymentResult {
    override fun invoke(model: PaymentResultModel): PaymentResult = ModelMappersKt.mapPaymentResult(model)
}
