/*
 * Handles a failed ranking load. It emits the resolved error on rankingSubject right away, and
 * after 200 ms a RankingListRetry marks the section at index as errored.
 */
package com.velnolor.app.ui.exclusive

import resource.Resource
import app.util.ModelMappersKt
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
internal class RankingListOnError(private val viewModel: ExclusiveViewModel, private val index: Int) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // When no sections are loaded, only the error is emitted.
        if (viewModel.recommendList.isNotEmpty()) {
            // Mark the section as failed after a short delay
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribe(RankingListRetry(viewModel, index))
        }
        // This runs before the timer fires.
        viewModel.rankingSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
