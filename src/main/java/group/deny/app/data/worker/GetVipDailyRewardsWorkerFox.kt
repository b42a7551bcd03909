/*
 * Fetches the VIP daily rewards by blocking on an Rx request, passes their ids, days and coins on
 * as WorkManager output, and records the fetch time in per-user preferences. The work fails early
 * when AppInjection.cacheSize is not positive, and fails at the end when no rewards arrive.
 */
package group.deny.app.data.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.Data
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Single

class GetVipDailyRewardsWorkerFox(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {
  @SuppressLint("RestrictedApi")
  override suspend fun doWork(): Result {
    if (AppInjection.cacheSize <= 0) {
      return Result.failure()
    }
    var outputData: Data? = null
    val flowable =
      AppInjection.walletStore.getVipDailyRewards()
    // Captures the rewards summary as the worker output while the request runs to completion
    flowable.doOnSuccess({ rewards ->
      val outputStr = "${rewards.ids},${rewards.days}," + "${rewards.coins}"
      outputData =
        Data.Builder().apply { putString("OUTPUT_STR", outputStr) }.build()
    }).ignoreElement().blockingGet()
    val repository = AppInjection.shelfStore.repository
    val key = "last_got_vip_rewards_time:${repository.userId()}"
    // The time is written even when the request produced no rewards.
    repository.preferences.putLong(System.currentTimeMillis(), key)
    // Copied to a local val because a var captured by the lambda cannot be smart-cast to non-null.
    val data = outputData
    return if (data != null) Result.success(data) else Result.failure()
  }
}
