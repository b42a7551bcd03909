/*
 * Saves the preference ids passed in the work input through the preference repository, and fails
 * the work if the save reports an error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

class SaveUserPrefersWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result = coroutineScope {
    // If the key is missing or its value is not a boxed Int array, this falls back to an empty
    // array, which is still saved.
    val prefers: IntArray =
        (inputData.keyValueMap["extra_prefers"] as? Array<Int>)?.toIntArray() ?: intArrayOf()
    val error = AppInjection.preferenceRepository
        .saveUserPrefers(prefers)
        .ignoreElement().blockingGet()
    error?.run {
      Result.failure()
    } ?: Result.success()
  }
}
