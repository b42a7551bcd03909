package com.velnolor.app.service

import io.reactivex.functions.BiFunction

/** Pairs a failed report with its attempt number from the range and keeps the number. */
internal class RetryAttemptZipper : BiFunction<Throwable, Int, Int> {
    override fun apply(e: Throwable, attempt: Int): Int = ActionReportRetries.attemptNumber(e, attempt)
}
