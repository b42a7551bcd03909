/*
 * Calls finishBenefits for a logged-in user and fails if that call errors. A user who is not
 * logged in succeeds without any call.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

class FinishBenefitsWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork() = coroutineScope {
        return@coroutineScope when {
            AppInjection.isLogin() == 0 -> Result.success()
            // A Completable's blockingGet returns the error instead of throwing it, so a non-null
            // value means failure.
            AppInjection.browseStore.finishBenefits().ignoreElement().blockingGet() != null -> Result.failure()
            else -> Result.success()
        }
    }
}
