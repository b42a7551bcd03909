/*
 * Ends the top-ranking stream on failure: an empty held ranking list sends the error to the
 * emitter, otherwise the stream completes and the error is dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import io.reactivex.FlowableEmitter
class TopRankingCacheErrorHandler(
    private val ranking: List<TopRankingModel>,
    private val emitter: FlowableEmitter<List<TopRankingModel>>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (ranking.isNullOrEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
