/*
 * Converts a PaymentChannelsModel into a PaymentChannelList. Each channel goes through
 * mapPaymentChannel in order, and the review flag is copied unchanged.
 */
package com.elritix.data

import app.model.PaymentChannelList
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentChannelsModel

internal object PaymentChannelsMapper : (PaymentChannelsModel) -> PaymentChannelList {
    override fun invoke(model: PaymentChannelsModel): PaymentChannelList = PaymentChannelList(
        channels = model.channels.map { ModelMappersKt.mapPaymentChannel(it) },
        isReview = model.isReview
    )
}
