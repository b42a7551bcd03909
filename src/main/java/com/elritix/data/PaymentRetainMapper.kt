/*
 * Converts a RetainPaymentModel into the app's RetainPayment. It copies content, isShow and title,
 * and rebuilds the optional charge info field by field.
 */
package com.elritix.data

import app.model.RetainChargeInfo
import app.model.RetainPayment
import com.elritix.data.network.model.RetainPaymentModel

internal object PaymentRetainMapper : (RetainPaymentModel) -> RetainPayment {
    override fun invoke(model: RetainPaymentModel): RetainPayment = RetainPayment(
        chargeInfo = model.chargeInfo?.run {
            RetainChargeInfo(
                badgeColor = badgeColor,
                badgeText = badgeText,
                coinNum = coinNum,
                id = id,
                name = name,
                originalPrice = originalPrice,
                premium = premium,
                premiumNum = premiumNum,
                priceValue = priceValue,
                prize = prize,
                currencyCode = currencyCode,
                retainId = retainId,
                originalCoin = originalCoin,
                originalPremium = originalPremium,
                originalVipPremium = originalVipPremium
            )
        },
        content = model.content,
        isShow = model.isShow,
        title = model.title
    )
}
