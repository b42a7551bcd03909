/*
 * Blocks on the first item of the "open_new_user_books" recommendation stream, and succeeds only
 * when one arrives.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Flowable
import kotlinx.coroutines.coroutineScope

class NewUserRecommendWorker(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {

  override suspend fun doWork(): Result = coroutineScope {
    // firstElement().blockingGet() returns null when the stream completes without emitting, so an
    // empty stream fails the work.
    val gotNewUserBooks =
      AppInjection.vipStore.getRecommendWithCache("open_new_user_books", null, null).firstElement()
        .blockingGet()
    // A non-null value gives Result.success(). A null value gives Result.failure().
    if (gotNewUserBooks != null) Result.success() else Result.failure()
  }
}
