package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

/**
 * Pulls the cloud shelf into the local shelf (after login, or when the shelf asks for it).
 */
class BookshelfPullWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // Mode 0 with no section filter pulls the whole shelf; the repository saves it locally.
        val error = AppInjection.readStore.pullCloudBookShelfAllWithResponse(0, "")
            .ignoreElement()
            .blockingGet()
        // A non-null error ends the work as failed, without retry.
        if (error != null) Result.failure() else Result.success()
    }
}
