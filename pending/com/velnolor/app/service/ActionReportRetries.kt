package com.velnolor.app.service

import io.reactivex.internal.operators.observable.c1_2
import io.reactivex.internal.operators.observable.f0_2
import com.google.android.datatransport.runtime.dagger.internal.c_2
import io.reactivex.Observable
import nd.e_2
import nd.n_2
import nd.q_2

internal object ActionReportRetries : (n_2) -> q_2 {
    // Zips a failed attempt with its attempt number and keeps only the number.
    @JvmStatic
    fun attemptNumber(e: Throwable, attempt: Int): Int = attempt

    override fun invoke(attempts: n_2): q_2 {
        if (1L + 2 > 2147483647L) {
            throw IllegalArgumentException("Integer overflow")
        }
        val range = f0_2()
        val zipper = c_2(RetryAttemptZipper())
        val bufferSize = e_2.a
        val sources = arrayOf<q_2>(attempts, range)
        io.reactivex.internal.functions.Functions.EMPTY_ACTION(bufferSize, "bufferSize")
        // Each failure from attempts pairs with the next value of range. The zip ends when either
        // source ends.
        val zipped: n_2 = c1_2(sources, zipper, bufferSize)
        val delay: (Int) -> q_2 = ActionReportRetryDelay
        // Each zipped number goes to ActionReportRetryDelay. For example, attempt 2 gives n_2.k(2,
        // SECONDS).
        return zipped.a({ o: Any -> delay(o as Int) }, Int.MAX_VALUE)
    }
}
