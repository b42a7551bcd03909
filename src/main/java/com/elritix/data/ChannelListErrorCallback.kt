package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import io.reactivex.Emitter

/**
 * Handles a failed channel fetch using the cached list passed in.
 */
class ChannelListErrorCallback(
    private val channel: DiscoverChannelListModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<DiscoverChannelListModel>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Without a cached list the error is reported; otherwise the cached value is emitted.
        if (channel == null) {
            emitter.onError(t)
        } else {
            emitter.onNext(channel!!)
            emitter.onComplete()
        }
    }
}
