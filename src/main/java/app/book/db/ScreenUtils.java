/*
 * Collects static helpers that convert dp and sp to pixels with the system display metrics, read
 * the status bar height and style a Window's status bar. They also start or stop a LayoutTracker
 * per Activity. Trackers live in the shared map from LayoutTracker.instances(), keyed by the
 * activity's hashCode, so stopLayoutWatch finds a tracker only after startLayoutWatch ran for that
 * activity. Each tracker call first checks CrashShield, and any thrown error is handed to it
 * rather than propagated.
 */
package app.book.db;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;


import app.crash.CrashShield;
import app.layout.LayoutTracker;
import app.platform.StatusBarStrategy;
import app.util.ModelMappersKt;
import app.viewtools.ViewLookup;

import java.util.HashMap;

public abstract class ScreenUtils {
    public static int dpToPxInt(int dp) {
        // The density comes from the system Resources, not from an activity. For example, at
        // density 2.0, 10 dp gives 20.0, which rounds to 20.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Clamps to the range 0 to 1: -0.2 gives 0, 1.5 gives 1 and 0.4 stays 0.4. NaN fails both
     * comparisons and is returned unchanged.
     */
    public static float clampFraction(float f) {
        if (f < 0.0f) {
            return 0.0f;
        }
        return f > 1.0f ? 1.0f : f;
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static float spToPx(float f) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, Resources.getSystem().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        // The dimension is looked up by name in the framework package. An identifier of 0 means it
        // was not found, so the height falls back to 0.
        int identifier = system.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return system.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static void setLightStatusBar(Window window, boolean z) {
        // Mode 0 edits the decor view's system UI visibility bits, and any other mode goes through
        // WindowInsetsController.
        switch (StatusBarStrategy.current.mode) {
            case 0:
                window.addFlags(Integer.MIN_VALUE);
                View decorView = window.getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                if (z) {
                    systemUiVisibility |= 0x2000;
                } else {
                    // -1 ^ 0x2000 yields a mask with every bit set except 0x2000, so the AND
                    // clears just that bit and keeps the rest.
                    int i = -1;
                    i ^= 0x2000;
                    systemUiVisibility &= i;
                }
                decorView.setSystemUiVisibility(systemUiVisibility);
                return;
            default:
                WindowInsetsController insetsController = window.getInsetsController();
                if (z) {
                    if (insetsController != null) {
                        // setSystemBarsAppearance takes the value, then the mask. (8, 8) sets bit
                        // 8 and (0, 8) clears it, leaving other appearance bits alone. When there
                        // is no controller, nothing changes.
                        insetsController.setSystemBarsAppearance(8, 8);
                        return;
                    }
                    return;
                } else if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(0, 8);
                    return;
                } else {
                    return;
                }
        }
    }

    public static void setTransparentStatusBar(Window window) {
        // Clears one window flag, ORs two bits into the existing visibility bits and adds a window
        // flag. It then sets the status bar colour to 0, which is fully transparent.
        window.clearFlags(67108864);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | 1024 | 256);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
    }

    public static void checkNotNull(KeyEvent.Callback callback, String str) {
        // Throws a NullPointerException with str as its message when callback is null, and
        // otherwise does nothing.
        if (callback == null) {
            throw new NullPointerException(str);
        }
    }

    public static void startLayoutWatch(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        // The key is the activity's hashCode, so a second call for the same activity reuses the
        // stored tracker and calls start on it again.
        int hashCode = activity.hashCode();
        HashMap trackers = LayoutTracker.instances();
        Integer valueOf = Integer.valueOf(hashCode);
        Object obj = trackers.get(valueOf);
        if (obj == null) {
            obj = new LayoutTracker(activity);
            trackers.put(valueOf, obj);
        }
        LayoutTracker tracker = (LayoutTracker) obj;
        Class<LayoutTracker> cls = LayoutTracker.class;
        // The call is skipped while CrashShield has blocked the LayoutTracker class, and any
        // Throwable from start goes to CrashShield instead of the caller.
        if (!CrashShield.isBlocked(cls)) {
            try {
                tracker.start();
            } catch (Throwable th) {
                CrashShield.handle(cls, th);
            }
        }
    }

    public static void stopLayoutWatch(Activity activity) {
        ModelMappersKt.requireParameterNotNull(activity, "activity");
        int hashCode = activity.hashCode();
        LayoutTracker tracker = (LayoutTracker) LayoutTracker.instances().get(hashCode);
        if (tracker != null) {
            // The map entry is removed before detaching, so the map no longer holds the tracker
            // even if detaching fails.
            LayoutTracker.instances().remove(Integer.valueOf(hashCode));
            Class<LayoutTracker> cls = LayoutTracker.class;
            if (!CrashShield.isBlocked(cls)) {
                try {
                    if (!CrashShield.isBlocked(tracker)) {
                        try {
                            // Only detach the listener if the tracker was still attached
                            if (tracker.attached.getAndSet(false)) {
                                // The root is found through the tracker's activity reference, and
                                // a null root skips removal. The listener is removed only while
                                // the observer isAlive, because a dead ViewTreeObserver throws
                                // when modified.
                                View rootView = ViewLookup.rootOf((Activity) tracker.activityReference.get());
                                if (rootView != null) {
                                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                    ModelMappersKt.checkNotNullExpressionValue(viewTreeObserver, "observer");
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(tracker);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            CrashShield.handle(tracker, th);
                        }
                    }
                } catch (Throwable th) {
                    CrashShield.handle(cls, th);
                }
            }
        }
    }

    /** Same as dpToPx, under the name the wallet and notification screens call. */
    public static float dp2px(int dp) {
        return dpToPx(dp);
    }
}
