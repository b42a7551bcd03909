/*
 * Reports the cached reading time to the library store for the current day and turns the outcome
 * into a work result, returning success without a request when nothing is cached.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import com.velnolor.app.ui.reader.ReadingTimeTask

/**
 * 上报阅读器
 */
class ReadingReportWorker(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(context, params) {

  override suspend fun doWork() = coroutineScope {
    val cacheSize = AppInjection.cacheSize
    if (cacheSize <= 0) {
      return@coroutineScope Result.success()
    }
    // The day start in milliseconds is divided by 1000 before the Int conversion, so 86_400_000
    // becomes 86400; an error returned by the report gives failure.
    val error = AppInjection.libraryStore.reportReadingTime(
      cacheSize,
      // The day, as the reader keys its reading statistics (ReadingTimeTask).
      (ReadingTimeTask.dayStartMillis(System.currentTimeMillis()) / 1000L).toInt(),
      true
    ).ignoreElement().blockingGet()

    error?.run {
      Result.failure()
    } ?: Result.success()

  }
}
