package com.velnolor.app.service

import io.reactivex.SingleSource
internal class ActionReportPrizeMapper(service: ReadingAnalysisService) : (Int) -> SingleSource<*> {
    override fun invoke(it: Int): SingleSource<*> {
        throw NullPointerException()
    }
}
