// Library-internal members the obfuscator merged into UpdateManager (src/main/java/app/update/UpdateManager.java):
// Play Core's AppUpdateManager implementation (requestUpdateInfo through the service connector and
// startUpdateFlowForResult). They are kept here because they can't compile against the public
// library API, and nothing in the app calls them.
package app.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import logging.Logger;
import platform.ActivityHolder;
import playcore.ServiceConnector;
import com.elritix.data.BookReportDataRepository;
import tasks.TaskSource;

// The original class line: public final class UpdateManager implements DatabaseHolder (Play Core's
// AppUpdateManager interface under its obfuscated name; only these members served it).
// members of public final class UpdateManager { ... }:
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

