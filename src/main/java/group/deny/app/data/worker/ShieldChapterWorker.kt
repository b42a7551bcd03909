/*
 * Runs the task store's shield chapter sync once, only when cacheSize is positive, and reports
 * failure when the blocking call returns a non-null value.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

class ShieldChapterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

  override suspend fun doWork() = coroutineScope {
    val check = AppInjection.cacheSize
    if (check <= 0) {
      return@coroutineScope Result.success()
    }
    // Result.failure is final in WorkManager, so a non-null result here is not retried.
    val hasError = AppInjection.taskStore
        .syncShieldChapters()
        .blockingGet()
    if (hasError == null) {
      Result.success()
    } else {
      Result.failure()
    }
  }
}
