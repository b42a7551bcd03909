/*
 * Applies status-bar styling to every activity as it starts. When the same activity resumes after
 * a pause longer than 100 ms, it asks that activity's ActionDialogDelegateFragment to reload its
 * dialog config for "APP". The last-resumed activity and the last pause time are the state that
 * onActivityPaused and onActivityResumed share. The other callbacks only check their arguments.
 */
package com.velnolor.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.book.db.ScreenUtils;
import app.util.ModelMappersKt;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so a finished activity can still be collected. Null until the first resume, so
     * the first resume never counts as a return.
     */
    public WeakReference<Activity> lastActivity;
    /**
     * Wall-clock millis of the latest pause of any activity; 0 until the first pause.
     */
    public long pausedAt;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        this.pausedAt = System.currentTimeMillis();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        WeakReference<Activity> weakReference = this.lastActivity;
        // Reload the dialog config when the same activity comes back after a pause.
        if (ModelMappersKt.equalsNullSafe(weakReference != null ? weakReference.get() : null, activity) && System.currentTimeMillis() - this.pausedAt > 100 && (activity instanceof BaseActivity)) {
            // Example: paused at 10,000 ms and resumed at 10,050 gives 50, which is not above 100,
            // so nothing reloads; resumed at 10,200 gives 200 and reloads. A different activity
            // never matches lastActivity, so its resume skips this too.
            Fragment value = ((BaseActivity) activity).getDelegateFragment();
            if (value != null && (value instanceof ActionDialogDelegateFragment)) {
                ((ActionDialogDelegateFragment) value).loadDialogConfig("APP");
            }
        }
        // Stored after the check so the comparison above sees the previous resume, not this one.
        this.lastActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        ModelMappersKt.requireParameterNotNull(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        // Reads the theme's windowTranslucentStatus flag, false if absent. The TypedArray is
        // recycled before the window is touched.
        TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
        ModelMappersKt.requireNotNullNamed(attributes, "obtainStyledAttributes(...)");
        boolean translucentStatus = attributes.getBoolean(0, false);
        attributes.recycle();
        if (translucentStatus) {
            ScreenUtils.setTransparentStatusBar(activity.getWindow());
        }
        // The light status bar is applied to every started activity, translucent or not.
        ScreenUtils.setLightStatusBar(activity.getWindow(), true);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
    }
}
