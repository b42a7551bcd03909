/*
 * Ends the second ranking-tab stream on failure: an empty list in the held rankingTabList sends
 * the error to the emitter, any other case completes it and drops the error.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import io.reactivex.FlowableEmitter
class RankingTab2CacheErrorHandler(
    private val rankingTabList: RankingTabListModel,
    private val emitter: FlowableEmitter<RankingTabListModel>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (rankingTabList.list.isEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
