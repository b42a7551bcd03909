/*
 * Converts a VIP PaymentChannelsPayListModel into PaymentChannelsPayList by handing it unchanged
 * to the shared mapPaymentChannelsPayList helper.
 */
package com.elritix.data

import app.model.PaymentChannelsPayList
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentChannelsPayListModel

internal object PaymentChannelsPayVipListMapper : (PaymentChannelsPayListModel) -> PaymentChannelsPayList {
    override fun invoke(model: PaymentChannelsPayListModel): PaymentChannelsPayList = ModelMappersKt.mapPaymentChannelsPayList(model)
}
