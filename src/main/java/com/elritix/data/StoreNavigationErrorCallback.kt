package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter

class StoreNavigationErrorCallback(
    private val navigation: List<StoreNavigationModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Errors only on a refresh with no cached entries. Otherwise an empty list is emitted when
        // nothing is cached, and the stream ends.
        if (navigation.isNullOrEmpty() && refresh) {
            emitter.onError(t)
        } else {
            if (navigation.isNullOrEmpty()) emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
