package com.velnolor.app.service;

/**
 * The retry zipper of ReadingAnalysisService.actionReport: pairs a failure with its attempt number
 * and keeps the number (as ActionReportRetries.attemptNumber does).
 */
public final class ReadingAnalysisService$actionReport$disposable$2 {
    private ReadingAnalysisService$actionReport$disposable$2() {
    }

    public static Integer identityIndex(Throwable error, Integer index) {
        return index;
    }
}
