package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import settings.ReaderPreferences

class PushRegisterWorker(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {

  override suspend fun doWork(): Result = coroutineScope {
    // The early return below also happens when n1_2.w0 yields null, not only when there is no
    // current user.
    val repository = AppInjection.taskStore.repository
    // Only register the push token when a signed-in user exists
    repository.database.database.database.userDao().currentUser()?.let { it.toUserInfo() }
      ?: return@coroutineScope Result.success()
    // A missing token and a null from getString both become an empty string, which is still sent.
    val pushCid = ReaderPreferences.mPreferences.getString("fcm_token", "") ?: ""
    val remote = repository.remote
    val pushRegistered = remote.api.registerPushToken(pushCid)
      .ignoreElement()
      .blockingGet()
    // A non-null registration response gives Result.failure(). A null one gives Result.success().
    if (pushRegistered != null) Result.failure() else Result.success()
  }
}
