/*
 * WorkManager job that syncs offline web packages through OfflinePackageManager. It asks for a
 * retry when the sync fails, up to a fixed limit.
 */
package group.deny.app.data.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.lanvidex.OfflinePackageManager;
import kotlin.jvm.internal.Intrinsics;

public final class H5OfflineCheckWorker extends Worker {
    public H5OfflineCheckWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // WorkManager counts attempts from 0, so runs 0 through 3 try the sync, and the fifth run,
        // with count 4, fails without trying.
        if (getRunAttemptCount() > 3) {
            return new ListenableWorker.Result.Failure();
        }
        try {
            if (new OfflinePackageManager().syncOfflinePackages()) {
                return ListenableWorker.Result.success();
            }
            getRunAttemptCount();
            return new ListenableWorker.Result.Retry();
        } catch (Throwable unused) {
            return new ListenableWorker.Result.Retry();
        }
    }
}
