/*
 * Uploads the user's locally saved preference list and clears it once the server accepts it. The
 * list is read as JSON from the default MMKV store under prefers_list, decoded with the cache
 * store's Moshi instance, converted to PrefersList items and sent with the task store's user id.
 * An empty list finishes successfully without a request.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.elritix.data.preference.cache.PreferenceCacheStore
import com.elritix.data.preference.network.model.PrefersItemModel
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import preference.PrefersList

class AsyncUserPreferenceWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result =
        coroutineScope {
            val preferenceRepo = AppInjection.preferenceRepository
            val taskStore = AppInjection.getTaskStore()
            // The repository's cache source must be a PreferenceCacheStore, or this cast throws.
            val cacheStore = (preferenceRepo.sources.cache as PreferenceCacheStore).cache

            val string = MMKV.defaultMMKV().decodeString("prefers_list", "") ?: ""
            // A blank string skips parsing, and a JSON null also yields an empty list.
            val preferList: List<PrefersItemModel> =
                if (string.isBlank()) emptyList() else cacheStore.getMoshi()
                    .adapter<List<PrefersItemModel>>(
                        Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
                    )
                    .fromJson(string)
                    ?: emptyList()

            val prefers = preferList.map {
                PrefersList(it.id, it.name)
            }
            if (prefers.isNotEmpty()) {
                val throwable = preferenceRepo.saveUserPrefers(
                    taskStore.getUserId(),
                    ArrayList(prefers)
                ).doOnSuccess {
                    // Clearing only after success keeps the list for the next attempt when the
                    // upload fails.
                    preferenceRepo.savePrefersList(emptyList<PrefersList>())
                }
                    .ignoreElement()
                    .blockingGet()
                // A failed upload is retried, and the work fails once three attempts have run.
                if (throwable != null) {
                    // runAttemptCount starts at 0, so failures on runs 0 to 2 retry and a failure
                    // on run 3 ends the work.
                    if (runAttemptCount >= 3) {
                        return@coroutineScope Result.failure(Data.EMPTY)
                    }
                    return@coroutineScope Result.retry()
                }
            }
            Result.success()
        }
}
