package com.velnolor.app.service

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.FinishNotice

internal class ActionReportFinishHandler(private val service: ReadingAnalysisService) : (FinishNotice) -> Unit {
    override fun invoke(notice: FinishNotice) {
        // The reader listens for READ_REPORT with the same extras that its own report sends.
        LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("elritix.intent.action.READ_REPORT")
            .putExtra("next_time", notice.timestamp).putExtra("new_remind", notice.isRead)
            .putExtra("message", notice.message).putExtra("ids", notice.finishIds.toIntArray()))
    }
}
