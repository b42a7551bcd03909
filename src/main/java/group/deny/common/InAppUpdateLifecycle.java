package group.deny.common;

import app.tasks.FolderItemClickListener;

import app.update.UpdateManager;
import app.update.UpdateService;
import app.update.UpdateClient;
import app.update.UpdateTaskRunnable;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import task.InstallationStore;
import task.PendingTask;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.elritix.data.SystemRepository;

import binding.BindingClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.PlayLogger;

import app.util.ModelMappersKt;

import group.deny.velnolor.injection.AppInjection;

/**
 * Subclasses implement onInstalled. The observer must be attached to a lifecycle so that onDestroy
 * can unregister the install listener.
 */
public abstract class InAppUpdateLifecycle implements LifecycleObserver {
    public final Activity activity;
    public final Lazy appUpdateManagerLazy;
    public final InAppUpdateStateListener installStateListener;
    public final SystemRepository injector;
    public final boolean updateOnCreate = true;

    public InAppUpdateLifecycle(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        this.activity = activity;
        this.injector = AppInjection.getShelfStore();
        // The update manager is built on the first getAppUpdateManager call, not in the
        // constructor.
        this.appUpdateManagerLazy = LazyKt.lazy(new InAppUpdateLifecycle$appUpdateManager$2(this));
        // This single listener instance is the one registered in updateApp and removed in
        // onDestroy. Replacing it would leave the old one registered.
        this.installStateListener = new InAppUpdateStateListener(this);
    }

    public final UpdateClient getAppUpdateManager() {
        return (UpdateClient) this.appUpdateManagerLazy.getValue();
    }

    public abstract void onInstalled();

    /**
     * Each call registers the install listener again in addition to requesting update info.
     * updateType is passed on to the success callback.
     */
    public final void updateApp(int updateType) {
        PendingTask updateInfoTask = ((UpdateManager) getAppUpdateManager()).getAppUpdateInfo();
        ModelMappersKt.requireNotNullNamed(updateInfoTask, "getAppUpdateInfo(...)");
        InAppUpdateLifecycle$updateApp$1 inAppUpdateLifecycle$updateApp$1 = new InAppUpdateLifecycle$updateApp$1(this, updateType);
        updateInfoTask.addSuccessListener(new FolderItemClickListener(inAppUpdateLifecycle$updateApp$1, 2));
        UpdateClient client = getAppUpdateManager();
        InAppUpdateStateListener listener = this.installStateListener;
        UpdateManager manager = (UpdateManager) client;
        // Registration and removal both lock on the same manager, so they cannot interleave.
        synchronized (manager) {
            manager.listenerRegistry.register(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        if (!this.updateOnCreate) {
            updateApp(0);
        }
    }

    /**
     * Unregistering here stops the manager holding this object, and through it the activity, after
     * destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        UpdateClient client = getAppUpdateManager();
        InAppUpdateStateListener listener = this.installStateListener;
        UpdateManager manager = (UpdateManager) client;
        synchronized (manager) {
            manager.listenerRegistry.unregister(listener);
        }
    }

    public final void completeUpdate() {
        UpdateManager updateManager = (UpdateManager) getAppUpdateManager();
        String packageName = updateManager.context.getPackageName();
        UpdateService service = updateManager.service;
        BindingClient connection = service.connection;
        if (connection == null) {
            // Without a service connection the error is reported instead of completing the update.
            Object[] args = {-9};
            // 6 is Log.ERROR, so the error is logged only when error-level logging is enabled for
            // the PlayCore tag.
            boolean loggable = Log.isLoggable("PlayCore", 6);
            PlayLogger logger = UpdateService.LOGGER;
            if (loggable) {
                PlayLogger.logError(logger.tag, "onError(%d)", args);
            } else {
                logger.getClass();
            }
            Tasks.forException(new InstallException(-9));
        } else {
            Object[] args = {packageName};
            UpdateService.LOGGER.info("completeUpdate(%s)", args);
            InstallationStore taskSource = new InstallationStore();
            UpdateTaskRunnable request = new UpdateTaskRunnable(service, taskSource, taskSource, packageName, 1);
            // The completion request is wrapped in a second runnable and posted to the
            // connection's handler. Both share one taskSource.
            UpdateTaskRunnable task = new UpdateTaskRunnable(connection, taskSource, taskSource, request, 2);
            connection.getHandler().post(task);
        }
    }
}
