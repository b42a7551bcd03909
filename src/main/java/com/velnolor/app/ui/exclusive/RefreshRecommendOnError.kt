/*
 * Handles a failed section refresh. The resolved error code and description go out on
 * rankingSubject at once, and after 200 ms a RefreshRecommendRetry marks the section at index as
 * errored.
 */
package com.velnolor.app.ui.exclusive

import resource.Resource
import app.util.ModelMappersKt
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
internal class RefreshRecommendOnError(private val viewModel: ExclusiveViewModel, private val index: Int) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // The delayed state change is skipped when recommendList is empty.
        if (viewModel.recommendList.isNotEmpty()) {
            // Mark the section as failed after a short delay
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribe(RefreshRecommendRetry(viewModel, index))
        }
        viewModel.rankingSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
