/*
 * Sets up gesture detector state for the reader: the constructor picks the handler's looper, keeps
 * the listener, and reads touch slop values from the ViewConfiguration of the given context. Slop
 * distances are stored squared, and the long-press, tap and double-tap timeouts are read once when
 * the class loads. Long press starts enabled; the other tracking fields start false, null or zero.
 */
package com.welvano.app.view;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class GestureDetectorImpl implements GestureDetectorApi {
    public final GestureHandler handler;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public final ReaderGestureListener listener;
    public boolean stillDown = false;
    public boolean inLongPress = false;
    public boolean alwaysInTapRegion = false;
    public boolean alwaysInBiggerTapRegion = false;
    public boolean deferConfirmSingleTap = false;
    public MotionEvent currentDownEvent = null;
    public MotionEvent previousUpEvent = null;
    public boolean isDoubleTapping = false;
    public float downFocusX = 0.0f;
    public float downFocusY = 0.0f;
    public float lastFocusX = 0.0f;
    public float lastFocusY = 0.0f;
    public VelocityTracker velocityTracker;
    public boolean isLongpressEnabled = false;
    public final int maximumFlingVelocity;
    public final int touchSlopSquare;
    public final int doubleTapSlopSquare;
    public static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();


    public GestureDetectorImpl(Context context, ReaderGestureListener listener, Handler handler) {
        super();
        // With a handler given, the internal GestureHandler runs on that handler's looper;
        // otherwise its one-argument constructor is used.
        if (handler != null) {
            this.handler = new GestureHandler(this, handler.getLooper());
        } else {
            this.handler = new GestureHandler(this);
        }
        this.listener = listener;
        if ((Object) listener instanceof GestureDetector.OnDoubleTapListener) {
            this.doubleTapListener = (GestureDetector.OnDoubleTapListener) (Object) listener;
        }
        // Checked after the handler and listener are assigned, so a null context fails only here,
        // with IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null".toString());
        }

        this.isLongpressEnabled = true;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        configuration.getScaledMinimumFlingVelocity();
        this.maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Squared so distance checks can compare dx*dx + dy*dy without a square root; a slop of 8
        // px gives 64.
        this.touchSlopSquare = touchSlop * touchSlop;
        this.doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
    }
}
