/*
 * Maps each Int to a reportAction request on the library store, passing the cache size before it
 * and true after it.
 */
package com.velnolor.app.service

import io.reactivex.SingleSource
import group.deny.velnolor.injection.AppInjection
internal class ActionReportPrizeMapper(service: ReadingAnalysisService) : (Int) -> SingleSource<*> {
    override fun invoke(it: Int): SingleSource<*> {
        return AppInjection.libraryStore.reportAction(AppInjection.cacheSize, it, true)
    }
}
