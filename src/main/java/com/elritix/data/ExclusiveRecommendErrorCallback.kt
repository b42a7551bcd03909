/*
 * Handles a failed exclusive-recommend fetch, using the cached list where it can.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

class ExclusiveRecommendErrorCallback(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // It errors only on a refresh with nothing cached. Without a refresh, an empty cached list
        // is emitted as is, a null one emits nothing, and both cases complete.
        if (recommend.isNullOrEmpty() && refresh) {
            emitter.onError(t)
        } else {
            recommend?.let { emitter.onNext(it) }
            emitter.onComplete()
        }
    }
}
