/*
 * Error callback: fails the Flowable only when the given model has no books and refresh is true;
 * in every other case it drops the error and completes.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetRecommendWithCache212(
    private val recommend: Recommend2Model,
    private val refresh: Boolean,
    private val emitter: FlowableEmitter<Recommend2Model>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (recommend.books.isNullOrEmpty() && refresh) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }

}
