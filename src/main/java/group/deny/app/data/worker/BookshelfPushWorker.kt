/*
 * Runs one whole-shelf upload and turns its outcome into the work result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

/**
 * Uploads the local shelf (adds, removals, folders, order) to the cloud shelf.
 */
class BookshelfPushWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // ignoreElement drops the response, so blockingGet returns only the upload's error, or
        // null when it succeeded.
        val error = AppInjection.readStore.pushCloudBookShelfAllWithResponse("")
            .ignoreElement()
            .blockingGet()
        // A failure result, not a retry, so WorkManager does not run this request again by itself.
        if (error != null) Result.failure() else Result.success()
    }
}
