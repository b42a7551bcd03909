package com.elritix.data

import app.model.PaymentChannelList
import app.util.mapPaymentChannel
import com.elritix.data.network.model.PaymentChannelsModel

internal object PaymentChannelsMapper : (PaymentChannelsModel) -> PaymentChannelList {
    /**
     * Keeps channel order and passes isReview through unchanged.
     */
    override fun invoke(model: PaymentChannelsModel): PaymentChannelList = PaymentChannelList(
        channels = model.channels.map { it.mapPaymentChannel() },
        isReview = model.isReview
    )
}
