/*
 * Turns a Google Play subscription completion response into a PaymentResult by delegating entirely
 * to the shared mapPaymentResult helper.
 */
package com.elritix.data

import app.model.PaymentResult
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentResultModel

internal object CompleteGooglePlaySubscriptionMapper : (PaymentResultModel) -> PaymentResult {
    override fun invoke(model: PaymentResultModel): PaymentResult = ModelMappersKt.mapPaymentResult(model)
}
