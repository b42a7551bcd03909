package com.velnolor.app.service

import app.model.FinishNotice

internal class ActionReportFinishHandler(service: ReadingAnalysisService) : (FinishNotice) -> Unit {
    override fun invoke(notice: FinishNotice) {
        throw NullPointerException()
    }
}
