/*
 * On a failed store-recommend fetch, this errors only on a refresh with nothing cached. Otherwise
 * it completes without emitting anything, even when a cached list exists.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

class StoreRecommendErrorCallback(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (recommend.isNullOrEmpty() && refresh) {
            emitter.onError(t)
        } else {
            emitter.onComplete()
        }
    }
}
