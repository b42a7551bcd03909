package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

class InitBookshelfWorker(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {

  override suspend fun doWork(): Result = coroutineScope {
    val gotVipBooks = AppInjection.vipStore.initBookshelf()
      .blockingGet()
    // A non-null value from the blocking b() gives Result.failure(). Otherwise it gives Result.success().
    if (gotVipBooks != null) Result.failure() else Result.success()
  }
}
