/*
 * Turns a Huawei completion response into a PaymentResult by delegating entirely to the shared
 * mapPaymentResult helper.
 */
package com.elritix.data

import app.model.PaymentResult
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentResultModel

internal object CompleteHuaWeiMapper : (PaymentResultModel) -> PaymentResult {
    override fun invoke(model: PaymentResultModel): PaymentResult = ModelMappersKt.mapPaymentResult(model)
}
