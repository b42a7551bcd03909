/*
 * Error callback: fails the Flowable only when the recommendation given at construction has no
 * books; otherwise it drops the error and completes.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetRecommendWithCache12(
    private val recommend: RecommendModel,
    private val emitter: FlowableEmitter<RecommendModel>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (recommend.books.isNullOrEmpty()) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }

}
