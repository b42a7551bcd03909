package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import io.reactivex.Emitter

internal class PaymentChannelsFallback(
    private val model: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<PaymentChannelsModel>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // True when cached channels are non-empty or no refresh was asked for; the error is then
        // dropped and the cached channels, or else an empty, non-review list, are emitted.
        if (model?.channels?.isEmpty() == false || !refresh) {
            emitter.onNext(model?.takeIf { it.channels?.isEmpty() == false }
                ?: PaymentChannelsModel(emptyList(), false))
            emitter.onComplete()
        } else {
            emitter.onError(error)
        }
    }
}
