package com.velnolor.app.service

import java.util.concurrent.TimeUnit
import nd.n_2
import nd.q_2

internal object ActionReportRetryDelay : (Int) -> q_2 {
    /**
     * Passes the attempt number to n_2.k as a count of seconds.
     */
    override fun invoke(it: Int): q_2 {
        return n_2.k(it.toLong(), TimeUnit.SECONDS)
    }
}
