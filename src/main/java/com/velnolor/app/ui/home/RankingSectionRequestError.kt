/*
 * Handles a failed ranking section request: if sections are loaded, it marks that index as ERROR
 * 200 ms later, and it always reports the error and its resolved code on the ranking subject.
 */
package com.velnolor.app.ui.home

import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RankingSectionRequestError(
    private val viewModel: HomeViewModel,
    private val index: Int
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // With no sections loaded, only the report below runs.
        if (viewModel.recommendBooks.isNotEmpty()) {
            // Mark the section as failed after a short delay
            val markError = RankingSectionErrorMark(viewModel, index)
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribe(LambdaObserver<Long>({ markError(it) }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
        }
        RecommendSections.reportError(
            it,
            app.util.ModelMappersKt.toResolvedError(it).code, viewModel.rankingSubject
        )
    }
}
