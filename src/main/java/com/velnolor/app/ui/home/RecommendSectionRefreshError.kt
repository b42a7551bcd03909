/*
 * On a failed refresh of one recommend section, it schedules RecommendSectionErrorMark for that
 * index 200 ms later when sections exist, then always reports the error with its resolved code on
 * the ranking subject.
 */
package com.velnolor.app.ui.home

import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RecommendSectionRefreshError(
    private val viewModel: HomeViewModel,
    private val index: Int
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // An empty recommendBooks list leaves nothing to mark, so only the report runs.
        if (viewModel.recommendBooks.isNotEmpty()) {
            // Mark the section as failed after a short delay
            val markError = RecommendSectionErrorMark(viewModel, index)
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribe(LambdaObserver<Long>({ markError(it) }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
        }
        RecommendSections.reportError(
            it,
            app.util.ModelMappersKt.toResolvedError(it).code, viewModel.rankingSubject
        )
    }
}
