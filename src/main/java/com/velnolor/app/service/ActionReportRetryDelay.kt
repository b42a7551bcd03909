package com.velnolor.app.service

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource
internal object ActionReportRetryDelay : (Int) -> ObservableSource<*> {
    /**
     * Passes the attempt number to Observable.k as a count of seconds.
     */
    override fun invoke(it: Int): ObservableSource<*> {
        return Observable.timer(it.toLong(), TimeUnit.SECONDS)
    }
}
