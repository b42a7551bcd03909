package app.viewtools;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Finds views of a screen.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The root view of the activity's window, or null without an activity or window. */
    public static View rootOf(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
