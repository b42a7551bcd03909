package app.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

import logging.Logger;
import platform.ActivityHolder;
import playcore.ServiceConnector;
import com.elritix.data.BookReportDataRepository;
import tasks.TaskSource;

public final class UpdateManager implements DatabaseHolder {

    public final InfringementReportClickListener updateService;
    public final Context context;
    public final ChapterRefreshRunnable callbacks;

    public UpdateManager(InfringementReportClickListener service, ChapterRefreshRunnable callbacks, Context context) {
        this.updateService = service;
        new Handler(Looper.getMainLooper());
        this.callbacks = callbacks;
        this.context = context;
    }

    /**
     * With no service connector, returns an already failed task carrying InstallException(-9),
     * logged only when PlayCore error logging is enabled. Otherwise the call is posted to the
     * connector's handler and its result arrives through the returned task.
     */
    public final BookReportDataRepository requestUpdateInfo2() {
        String packageName = this.context.getPackageName();
        InfringementReportClickListener service = this.updateService;
        ServiceConnector appUpdateService = service.delegate;
        if (appUpdateService == null) {
            Object[] args = {-9};
            boolean loggable = Log.isLoggable("PlayCore", Log.ERROR);
            Logger logger = InfringementReportClickListener.logger;
            if (loggable) {
                Logger.error(logger.tag, "onError(%d)", args);
            }
            return Tasks.forException(new InstallException(-9));
        } else {
            InfringementReportClickListener.logger.log("requestUpdateInfo(%s)", new Object[]{packageName});
            TaskSource onCompleteListener = new TaskSource();
            ServiceCallRunnable request = new ServiceCallRunnable(service, onCompleteListener, packageName, onCompleteListener);
            ServiceCallRunnable call =
                    new ServiceCallRunnable(appUpdateService, onCompleteListener, onCompleteListener, request, 2);
            appUpdateService.getHandler().post(call);
            return onCompleteListener.task;
        }
    }

    /**
     * Launches the update flow of the given type from {@code activity}, at most once per {@code info}.
     *
     * @param info       the intents available for the update
     * @param updateType type of update allowed in this flow
     * @param activity   is used to start the update flow
     * @return whether the flow was launched
     */
    public final boolean startUpdateFlow(UpdateIntents info, int updateType, Activity activity) {
        // Returns false for a null activity, null info, no matching intent, or an info already
        // launched. SendIntentException is rethrown unchecked. The result comes back to the
        // activity with request code 1.
        try {
            BookReportCheckedChangeListener updateOptions = BookReportCheckedChangeListener.of(updateType);
            if (activity == null) {
                return false;
            }
            ActivityHolder activityManager = new ActivityHolder(0, 0);
            activityManager.activity = activity;
            PendingIntent pendingIntent;
            if (info == null) {
                pendingIntent = null;
            } else {
                pendingIntent = info.getPendingIntent(updateOptions);
            }
            if (pendingIntent == null || info.launched) {
                return false;
            }
            // Set before starting, so a later call returns false even if this launch throws.
            info.launched = true;
            IntentSender intentSender = info.getPendingIntent(updateOptions).getIntentSender();
            ((Activity) activityManager.activity).startIntentSenderForResult(intentSender, 1, null, 0, 0, 0, null);
            return true;
        } catch (IntentSender.SendIntentException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
