/*
 * Converts a PaymentChannelsPayListModel into the app's PaymentChannelsPayList by delegating
 * wholly to the shared mapPaymentChannelsPayList helper.
 */
package com.elritix.data

import app.model.PaymentChannelsPayList
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentChannelsPayListModel

internal object PaymentChannelsPayListMapper : (PaymentChannelsPayListModel) -> PaymentChannelsPayList {
    override fun invoke(model: PaymentChannelsPayListModel): PaymentChannelsPayList = ModelMappersKt.mapPaymentChannelsPayList(model)
}
