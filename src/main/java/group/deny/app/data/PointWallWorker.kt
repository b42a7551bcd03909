/*
 * WorkManager job that blocks until the point wall list loads, then stores it on the application
 * as appRepository.
 */
package group.deny.app.data

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velnolor.app.VelnoLorApplication
import group.deny.velnolor.injection.AppInjection
import app.model.PointWallList

class PointWallWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            // Assumes the app is VelnoLorApplication and the result a PointWallList.
            val applicationContext = context.applicationContext
            (applicationContext as VelnoLorApplication).appRepository =
                AppInjection.browseStore.pointWallList().blockingGet() as PointWallList
            Result.success()
        } catch (throwable: Throwable) {
            // Any throwable from the fetch or either cast ends the work as failed; unlike retry,
            // failure is not rescheduled.
            Result.failure()
        }
    }
}
