package com.velnolor.app.service

import nd.a0_2

internal class ActionReportPrizeMapper(service: ReadingAnalysisService) : (Int) -> a0_2 {
    override fun invoke(it: Int): a0_2 {
        throw NullPointerException()
    }
}
