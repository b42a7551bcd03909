package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.ActOperationResult
import com.bumptech.glide.Glide
import com.elritix.domain.model.ActOperation
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes the cached splash campaign: loads it, preloads its image, and lets
 * SplashActOperationCache store it once the image is in Glide's cache, so the splash never shows a
 * campaign whose image is missing.
 */
class SplashActWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val result = AppInjection.browseStore.requestSplashActOperation().blockingGet() as ActOperationResult
            // With no campaign the old cache stays; SplashActivity checks its time window.
            if (result.items.isNotEmpty()) {
                val operation = result.items[0] as ActOperation
                Glide.with(applicationContext)
                    .load(operation.image)
                    .listener(SplashActOperationCache(AppInjection.userStore, result))
                    .submit()
                    .get()
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
