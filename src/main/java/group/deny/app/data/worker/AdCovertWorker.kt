/*
 * Sends an ad-conversion report built from the worker's input data plus the app's first-install
 * time, and turns the outcome into a work result. A successful non-empty report switches the
 * report_ad_convert setting off, so later non-empty runs complete without a request, while empty
 * reports still go out.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Completable
import kotlinx.coroutines.coroutineScope

class AdCovertWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        var isEmptyReport = false
        // Every input entry except the isEmptyReport flag must hold a String, because each value
        // is cast directly.
        val p = buildMap {
            inputData.keyValueMap.forEach {
                if (it.key == "isEmptyReport") {
                    isEmptyReport = it.value as Boolean
                } else {
                    put(it.key, it.value as String)
                }
            }
        }.toMutableMap<String, String>()
        // Milliseconds become whole seconds, so 5999 becomes "5".
        p["ndl_install_time"] = (applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName, 0
        ).firstInstallTime / 1000).toString()

        val userStore = AppInjection.getUserStore()
        val store = userStore.store
        // Empty reports are sent regardless of the report_ad_convert switch.
        val report = if (isEmptyReport) {
            store.remote.api.reportAdConvert(p)
        } else if (store.settings.getBoolean("report_ad_convert", true)) {
            store.remote.api.reportAdConvert(p)
                .doOnComplete { userStore.store.settings.putBoolean("report_ad_convert", false) }
        } else {
            Completable.complete()
        }

        // Waits for the report to finish; a non-null result is the error it ended with.
        if (report.blockingGet() != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
