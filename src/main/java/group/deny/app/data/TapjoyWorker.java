/*
 * WorkManager job that registers the app user with the Tapjoy SDK. If the SDK is already
 * connected, it only sets the user id. Otherwise it connects with logging turned on and the same
 * id passed as a connect option. Connect results go to a TapjoyConnectListener, and the job
 * reports success right after starting the call.
 */
package group.deny.app.data;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tapjoy.Tapjoy;

import group.deny.velnolor.injection.AppInjection;

import java.util.Hashtable;

import app.util.ModelMappersKt;

import startup.StartupTasks;
import startup.TapjoyConnectListener;

public final class TapjoyWorker extends Worker {
    public final Context appContext;

    public TapjoyWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        ModelMappersKt.requireParameterNotNull(context, "context");
        ModelMappersKt.requireParameterNotNull(workerParameters, "workerParams");
        this.appContext = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        if (Tapjoy.isConnected()) {
            Tapjoy.setUserID(String.valueOf(AppInjection.getCacheSize()), new TapjoyConnectListener());
        } else {
            Tapjoy.setDebugEnabled(false);
            // Hashtable rejects null keys and values with NullPointerException, so the user id
            // value must be non-null here.
            Hashtable hashtable = new Hashtable<>();
            hashtable.put("TJC_OPTION_ENABLE_LOGGING", "true");
            hashtable.put("TJC_OPTION_USER_ID", AppInjection.getCacheSize());
            hashtable.toString();
            Tapjoy.connect(this.appContext, "YOUR_TAPJOY_SDK_KEY", hashtable, new TapjoyConnectListener());
        }
        // Success is returned whatever the SDK later reports, so WorkManager is never asked to
        // retry this job.
        return ListenableWorker.Result.success();
    }
}
