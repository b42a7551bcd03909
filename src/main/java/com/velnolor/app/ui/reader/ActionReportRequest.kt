/*
 * Turns an int into a reportAction call that carries the current cache size, then wraps the reply
 * in a success Resource.
 */
package com.velnolor.app.ui.reader

import io.reactivex.Single
import group.deny.velnolor.injection.AppInjection
import app.model.FinishNotice
import resource.Resource
import app.util.ModelMappersKt
import io.reactivex.SingleSource

internal class ActionReportRequest(private val viewModel: ReportingViewModel) : (Int) -> SingleSource<Resource<FinishNotice>> {

    /**
     * The int is passed as the second argument, and the third argument is always true.
     */
    override fun invoke(date: Int): SingleSource<Resource<FinishNotice>> = viewModel.dataRepository
        .reportAction(AppInjection.getCacheSize(), date, true).let { it as Single<FinishNotice> }
        .map(ActionReportResource)
        .onErrorReturn {
            // A failure becomes an error Resource instead of an error signal, so the outer stream
            // keeps running.
            Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
        }
}
