package app.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.viewtools.ViewLookup;

/**
 * Listens to the layout passes of one activity's window while it is attached. ScreenUtils keeps
 * one per activity (by hashCode) in instances(), starts it and detaches it again.
 */
public final class LayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final HashMap<Integer, LayoutTracker> trackers = new HashMap<>();

    public final WeakReference<Activity> activityReference;
    public final AtomicBoolean attached = new AtomicBoolean(false);
    public LayoutTracker(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public static HashMap instances() {
        return trackers;
    }

    /** Attaches the listener once; a second start while attached does nothing. */
    public void start() {
        if (attached.getAndSet(true)) {
            return;
        }
        View root = ViewLookup.rootOf(activityReference.get());
        if (root == null) {
            attached.set(false);
            return;
        }
        ViewTreeObserver observer = root.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Only the attachment matters to ScreenUtils; no caller reads the layout passes.
    }
}
