/*
 * Ties the fragment's idle timer to touches on a view. It always returns false, so the view's
 * normal touch handling still runs.
 */
package app.framework.common.ui.reader_group;

import android.view.MotionEvent;
import android.view.View;

public final class TouchIdleListener implements View.OnTouchListener {

    public final WelvaNoFragment fragment;

    public TouchIdleListener(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Pause the idle timer while touching and restart it when the touch ends
        if (action == 0) {
            // Clears every pending message and callback on mainHandler, not only the idle
            // runnable.
            fragment.mainHandler.removeCallbacksAndMessages(null);
        } else if (action == 1 || action == 3) {
            // Action 1 is ACTION_UP and action 3 is ACTION_CANCEL. 300000 ms is five minutes
            // without a new touch.
            fragment.mainHandler.postDelayed(fragment.delayedRunnable, 300000L);
        }
        return false;
    }
}
