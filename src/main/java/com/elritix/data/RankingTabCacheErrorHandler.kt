/*
 * Ends the ranking-tab stream on failure: a null or empty list in the held rankingTabList sends
 * the error to the emitter, any other case completes it and drops the error.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import io.reactivex.FlowableEmitter
class RankingTabCacheErrorHandler(
    private val rankingTabList: RankingTabListModel,
    private val emitter: FlowableEmitter<RankingTabListModel>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (rankingTabList.list.isNullOrEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
