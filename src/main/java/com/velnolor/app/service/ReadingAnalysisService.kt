package com.velnolor.app.service

import android.content.Intent
import android.os.IBinder
import app.model.FinishNotice
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Reports a reading action in the background and tells the reader its outcome (READ_REPORT). A
 * failed report is retried by ActionReportRetries with a growing delay.
 */
class ReadingAnalysisService : BaseService() {

    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        actionReport(intent?.getIntExtra("date", 0) ?: 0)
        return START_NOT_STICKY
    }

    fun actionReport(date: Int) {
        val report = ActionReportPrizeMapper(this)
        val finish = ActionReportFinishHandler(this)
        disposables.add(
            Observable.just(date)
                .flatMapSingle { @Suppress("UNCHECKED_CAST") (report(it) as SingleSource<Any>) }
                .retryWhen { ActionReportRetries(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ finish(it as FinishNotice) }, { it.printStackTrace() })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
