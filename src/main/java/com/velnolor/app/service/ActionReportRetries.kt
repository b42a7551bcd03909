package com.velnolor.app.service

import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.ObservableSource
internal object ActionReportRetries : (Observable<*>) -> ObservableSource<*> {
    // Zips a failed attempt with its attempt number and keeps only the number.
    @JvmStatic
    fun attemptNumber(e: Throwable, attempt: Int): Int = attempt

    override fun invoke(attempts: Observable<*>): ObservableSource<*> {
        if (1L + 2 > 2147483647L) {
            throw IllegalArgumentException("Integer overflow")
        }
        val range = Observable.range(1, 3)
        val zipper = io.reactivex.internal.functions.Functions.toFunction(RetryAttemptZipper())
        val bufferSize = Flowable.bufferSize()
        val sources = arrayOf<ObservableSource<*>>(attempts, range)
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Each failure from attempts pairs with the next value of range. The zip ends when either
        // source ends.
        val zipped: Observable<*> = io.reactivex.Observable.zipArray(zipper, false, bufferSize, *sources)
        val delay: (Int) -> ObservableSource<*> = ActionReportRetryDelay
        // Each zipped number goes to ActionReportRetryDelay. For example, attempt 2 gives Observable.k(2,
        // SECONDS).
        return zipped.flatMap({ o: Any -> delay(o as Int) }, Int.MAX_VALUE)
    }
}
