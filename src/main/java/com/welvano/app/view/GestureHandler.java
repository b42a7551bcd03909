package com.welvano.app.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The gesture detector's timer. Message 1 is the show-press, 2 the long press and 3 the delayed
 * single-tap confirmation; the reader view posts and removes them as touches come in.
 */
public final class GestureHandler extends Handler {
    public final GestureDetectorImpl detector;

    public GestureHandler(GestureDetectorImpl detector) {
        super(Looper.getMainLooper());
        this.detector = detector;
    }

    public GestureHandler(GestureDetectorImpl detector, Looper looper) {
        super(looper);
        this.detector = detector;
    }

    @Override
    public void handleMessage(Message msg) {
        GestureDetectorImpl detector = this.detector;
        switch (msg.what) {
            case 1:
                detector.listener.onShowPress(detector.currentDownEvent);
                return;
            case 2:
                removeMessages(3);
                detector.deferConfirmSingleTap = false;
                detector.inLongPress = true;
                detector.listener.onLongPress(detector.currentDownEvent);
                return;
            case 3:
                if (detector.doubleTapListener != null) {
                    // A tap still held down is confirmed when the finger lifts.
                    if (!detector.stillDown) {
                        detector.doubleTapListener.onSingleTapConfirmed(detector.currentDownEvent);
                    } else {
                        detector.deferConfirmSingleTap = true;
                    }
                }
                return;
            default:
                throw new RuntimeException("Unknown message " + msg);
        }
    }
}
