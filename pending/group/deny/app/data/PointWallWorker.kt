package group.deny.app.data

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.l_2
import androidx.work.o_2
import com.velnolor.app.VelnoLorApplication
import group.deny.velnolor.injection.AppInjection
import app.model.PointWallList

class PointWallWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): o_2 {
        // Catching Throwable turns a failed fetch or cast into l_2.
        return try {
            // Assumes the app is VelnoLorApplication and the result a PointWallList.
            val applicationContext = context.applicationContext
            (applicationContext as VelnoLorApplication).appRepository =
                AppInjection.browseStore.pointWallList().a() as PointWallList
            o_2.a()
        } catch (throwable: Throwable) {
            l_2()
        }
    }
}
