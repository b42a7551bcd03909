/*
 * Decides how a failure ends the rank-name stream: with no held rankName entries the error is sent
 * to the emitter, otherwise the stream just completes and the error is dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import io.reactivex.FlowableEmitter
class RankNameCacheErrorHandler(
    private val rankName: List<RankNameModel>,
    private val emitter: FlowableEmitter<List<RankNameModel>>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (rankName.isNullOrEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
