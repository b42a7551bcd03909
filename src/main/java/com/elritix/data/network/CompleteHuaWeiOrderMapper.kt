/*
 * Turns a recharge response into a PaymentResultModel, copying its code, message and data and
 * attaching the purchase token and sku given at construction.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class CompleteHuaWeiOrderMapper(private val purchaseToken: String, private val sku: String) :
    (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel) =
        PaymentResultModel(it.code, it.message, it.data, purchaseToken, sku)
}
