package group.deny.app.data.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.e_2
import androidx.work.l_2
import androidx.work.n_2
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Single

/**
 * Runs the VIP daily-rewards request in blocking form and records in preferences when it last ran
 * for the current user.
 */
class GetVipDailyRewardsWorkerFox(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {
  @SuppressLint("RestrictedApi")
  override suspend fun doWork(): Result {
    // Stops before any request or timestamp write when cacheSize is zero or negative.
    if (AppInjection.cacheSize <= 0) {
      return l_2()
    }
    var outputData: androidx.work.f_2? = null
    val flowable =
      AppInjection.walletStore.getVipDailyRewards()
    // Captures the rewards summary as the worker output while the request runs to completion
    flowable.doOnSuccess({ rewards ->
      val outputStr = "${rewards.ids},${rewards.days}," + "${rewards.coins}"
      outputData =
        e_2().apply { b(outputStr, "OUTPUT_STR") }.a()
    }).ignoreElement().b()
    val repository = AppInjection.shelfStore.repository
    // The key includes the user id, so each account keeps its own last-run time.
    val key = "last_got_vip_rewards_time:${repository.userId()}"
    // This is written even when no rewards arrived and outputData is still null.
    repository.preferences.putLong(System.currentTimeMillis(), key)
    // Copied to a local because a var captured and assigned inside a lambda cannot be smart-cast.
    val data = outputData
    return if (data != null) n_2(data) else l_2()
  }
}
