/*
 * Fetches the reader switch settings from the browse store and saves three of their flags as
 * booleans in ReaderPreferences. The worker waits for the fetch to finish and returns success only
 * if it completes without error.
 */
package group.deny.app.data.worker

import io.reactivex.Single
import app.model.ReaderRewardSwitch
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import settings.ReaderPreferences

/**
 * 拉取阅读器开关配置并写入本地
 */
class ReaderRewardSwitchWorker(context: Context, params: WorkerParameters)
  : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result = coroutineScope {
    val result = (AppInjection.browseStore.getReaderRewardSwitch() as Single<ReaderRewardSwitch>)
        .doOnSuccess {
          ReaderPreferences.mPreferences2.edit().putBoolean(
              "reader_reward_switch",
              it.reward.enabled
          ).apply()
          ReaderPreferences.mPreferences2.edit().putBoolean(
              "reader_similar_switch",
              it.similar.enabled
          ).apply()
          ReaderPreferences.mPreferences2.edit().putBoolean(
              "reader_ads_switch",
              it.ads.enabled
          ).apply()
        }
        .ignoreElement()
    // On the Completable, blockingGet returns the error, or null on success, and any error becomes
    // a failure.
    result.blockingGet()?.run {
      Result.failure()
    } ?: Result.success()
  }

}
