/*
 * Holds the state of a gesture detector built around a BookGestureListener, with a
 * TouchGestureHandler bound to it. The constructor keeps the listener, and keeps it again as the
 * double-tap listener when it implements that interface. It also reads touch thresholds from the
 * context's ViewConfiguration. Slops are kept squared, so a move can be checked by comparing dx*dx
 * + dy*dy without a square root.
 */
package group.deny.app.reader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class TouchGestureDetector {
    /**
     * Timeouts are read once, when the class loads, from the system-wide ViewConfiguration
     * defaults in milliseconds.
     */
    public static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    public boolean alwaysInTapRegion;
    public boolean deferConfirmSingleTap;
    public MotionEvent currentDownEvent;
    public MotionEvent previousUpEvent;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public float downFocusX;
    public float downFocusY;
    public final TouchGestureHandler handler;
    public boolean ignoreMultiTouch;
    public boolean inLongPress;
    public boolean isDoubleTapping;
    public boolean isLongpressEnabled;
    public final BookGestureListener listener;
    public float lastFocusX;
    public float lastFocusY;
    public final int maximumFlingVelocity;
    public final int touchSlopSquare;
    public boolean stillDown;
    public VelocityTracker velocityTracker;
    public final int doubleTapSlopSquare;
    /** Whether the touch has stayed within the double-tap slop since the down event. */
    public boolean alwaysInBiggerTapRegion;
    // The system timeouts, under the names the gesture helper reads them by.
    public static final int TAP_TIMEOUT = tapTimeout;
    public static final int DOUBLE_TAP_TIMEOUT = doubleTapTimeout;
    public static final int LONG_PRESS_TIMEOUT = longPressTimeout;

    public TouchGestureDetector(Context context, BookGestureListener gestureListener) {
        // The handler and listener are assigned before the null check, so a null context throws
        // IllegalArgumentException only after they are set.
        this.handler = new TouchGestureHandler(this);
        this.listener = gestureListener;
        // doubleTapListener stays null when the listener does not also implement
        // OnDoubleTapListener.
        if (gestureListener instanceof GestureDetector.OnDoubleTapListener) {
            this.doubleTapListener = (GestureDetector.OnDoubleTapListener)gestureListener;
        }

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        } else {
            this.isLongpressEnabled = true;
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            int touchSlop = viewConfiguration.getScaledTouchSlop();
            int doubleTapSlop = viewConfiguration.getScaledDoubleTapSlop();
            viewConfiguration.getScaledMinimumFlingVelocity();
            // Scaled to the display density, in pixels per second.
            this.maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
            // Example: a scaled touch slop of 24 px gives 576. A move of 15 px across and 20 px
            // down gives 225 + 400 = 625, which is past it.
            this.touchSlopSquare = touchSlop * touchSlop;
            this.doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        }
    }
}
