/*
 * Base class that ties Play in-app updates to an Activity lifecycle. The AppUpdateManager is
 * created lazily on first use and shared by every method. updateApp asks it for update info,
 * passes a successful result and the requested update type to a separate listener, and registers
 * installStateListener, which calls the subclass's onInstalled. onDestroy unregisters that
 * listener, and the instance must be added as a lifecycle observer for the annotated methods to
 * run.
 */
package group.deny.common;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.elritix.data.SystemRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.ModelMappersKt;

import group.deny.velnolor.injection.AppInjection;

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
        // Deferred so that the manager is built only when updateApp, onDestroy or completeUpdate
        // first asks for it; the initializer receives this instance.
        this.appUpdateManagerLazy = LazyKt.lazy(new InAppUpdateLifecycleAppUpdateManagerInitializer(this));
        this.installStateListener = new InAppUpdateStateListener(this);
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManagerLazy.getValue();
    }

    public abstract void onInstalled();

    public final void updateApp(int updateType) {
        Task<AppUpdateInfo> updateInfoTask = getAppUpdateManager().getAppUpdateInfo();
        ModelMappersKt.requireNotNullNamed(updateInfoTask, "getAppUpdateInfo(...)");
        InAppUpdateLifecycleUpdateAppListener onUpdateInfo = new InAppUpdateLifecycleUpdateAppListener(this, updateType);
        // Only a successful info task reaches the listener; a failed task is not handled here.
        updateInfoTask.addOnSuccessListener(onUpdateInfo::invoke);
        AppUpdateManager manager = getAppUpdateManager();
        InAppUpdateStateListener listener = this.installStateListener;
        // Registration here and the matching unregistration in onDestroy both hold the manager's
        // monitor, so the two cannot interleave.
        synchronized (manager) {
            manager.registerListener(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        if (!this.updateOnCreate) {
            updateApp(0);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        AppUpdateManager manager = getAppUpdateManager();
        InAppUpdateStateListener listener = this.installStateListener;
        synchronized (manager) {
            manager.unregisterListener(listener);
        }
    }

    /**
     * Installs a downloaded update. Without a connection to the Play update service the library
     * fails the returned task with InstallException(-9).
     */
    public final void completeUpdate() {
        getAppUpdateManager().completeUpdate();
    }
}
