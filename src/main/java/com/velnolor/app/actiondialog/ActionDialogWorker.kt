/*
 * A WorkManager job that loads dialog data from a UserActionRepository, sets popCount to the cache
 * size, and stores the result on the application as appStore.
 */
package com.velnolor.app.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velnolor.app.VelnoLorApplication
import com.elritix.data.useraction.UserActionRepository
import group.deny.velnolor.injection.AppInjection

class ActionDialogWorker(val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        // Any Throwable, including a failed cast of the application context, ends in Result.failure().
        return try {
            val application = context.applicationContext as VelnoLorApplication
            // blockingGet waits for the Single on the worker thread. WorkManager runs doWork off
            // the main thread, so the UI is not blocked.
            application.appStore = UserActionRepository(AppInjection.userActionStore).loadDialogData().blockingGet().apply {
                popCount = AppInjection.getCacheSize()
            }
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
