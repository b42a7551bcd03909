/*
 * Picks its behaviour from the type given at construction, and the no-argument constructor chooses
 * type 0, which does nothing here. Type 1 records the broadcast with PushAutoTrackHelper and
 * enqueues a fixed set of background jobs: bind-app-id, bookshelf pull, book-history pull, push
 * registration, shield-chapter and user-preference work. It then schedules the early and late
 * startup tasks. Any other type records the broadcast and, for the cancel_notification_click
 * action only, sets DownloadChaptersWorkerNovelCat.downloadState to 6.
 */
package app.ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat;

import startup.StartupTasks;
import app.util.ModelMappersKt;
import app.work.support.WorkerUtils;

public final class ActionReceiver extends BroadcastReceiver {
    public final int type;

    public ActionReceiver(int type) {
        this.type = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0: {
                // The ads library's own start-up work (pending/app/ads/bridge/ActionReceiver.library-internals.java).
                return;
            }
            case 1: {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                ModelMappersKt.requireParameterNotNull(context, "context");
                WorkerUtils.enqueueBindAppId();
                // WorkerUtils.workManager must have been set before this broadcast arrives, and it
                // is read again before each use. When it is null, the helper reports the
                // uninitialized property. The throw null after it runs only if that helper
                // returns, and then raises a NullPointerException.
                final WorkManager workManager = WorkerUtils.workManager;
                if (workManager == null) {
                    ModelMappersKt.throwUninitializedProperty("workManager");
                    throw null;
                }
                // REPLACE cancels any pending or running work with the same unique name before
                // enqueuing the new request, so repeated broadcasts don't stack duplicate workers.
                final ExistingWorkPolicy replace = ExistingWorkPolicy.REPLACE;
                final String issueWorkName = "BookshelfPullWorker";
                workManager.beginUniqueWork(issueWorkName, replace, WorkerUtils.createWorkRequest("BookshelfPullWorker", null)).enqueue();
                WorkerUtils.enqueueBookHistoryPull();
                WorkerUtils.enqueuePushRegister();
                final WorkManager workManager2 = WorkerUtils.workManager;
                if (workManager2 == null) {
                    ModelMappersKt.throwUninitializedProperty("workManager");
                    throw null;
                }
                WelvaNoHelpers.enqueueUniqueWork("ShieldChapterWorker", null, workManager2, "ShieldChapterWorker", replace);
                final WorkManager workManager3 = WorkerUtils.workManager;
                if (workManager3 == null) {
                    ModelMappersKt.throwUninitializedProperty("workManager");
                    throw null;
                }
                final String issueWorkName2 = "AsyncUserPreferenceWorker";
                workManager3.beginUniqueWork(issueWorkName2, replace, WorkerUtils.createWorkRequest("AsyncUserPreferenceWorker", null)).enqueue();
                // The startup tasks are scheduled only after every worker above has been enqueued,
                // early before late.
                StartupTasks.scheduleEarly();
                StartupTasks.scheduleLate();
                return;
            }
            default: {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                ModelMappersKt.requireParameterNotNull(context, "context");
                ModelMappersKt.requireParameterNotNull(intent, "intent");
                String action = intent.getAction();
                String base = "cancel_notification_click";
                // Actions other than cancel_notification_click are ignored, apart from the
                // tracking call above.
                if (ModelMappersKt.equalsNullSafe(action, base)) {
                    DownloadChaptersWorkerNovelCat.downloadState = 6;
                }
                return;
            }
        }
    }

    /**
     * The system can only create a receiver itself through a no-argument constructor, and
     * receivers made this way take the type 0 branch.
     */
    public ActionReceiver() {
        this.type = 0;
    }
}
