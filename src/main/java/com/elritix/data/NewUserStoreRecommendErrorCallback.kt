/*
 * On a failed new-user recommend fetch, this errors when the cached list is null or empty;
 * otherwise it emits that list and completes.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

class NewUserStoreRecommendErrorCallback(
    private val recommend: List<StoreRecommendModel>?,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (recommend.isNullOrEmpty()) {
            emitter.onError(t)
        } else {
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}
