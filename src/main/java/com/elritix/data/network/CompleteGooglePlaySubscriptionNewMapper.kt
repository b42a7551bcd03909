/*
 * Builds a PaymentResultModel from a recharge response's code, message and data, adding only the
 * purchase token held since construction.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class CompleteGooglePlaySubscriptionNewMapper(private val purchaseToken: String) :
    (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel) = PaymentResultModel(it.code, it.message, it.data, purchaseToken)
}
