/*
 * Gesture listener for the comment sheet that consumes only single taps, and only while the input
 * panel is visible. Every other callback returns false or does nothing, so those gestures are left
 * for other handlers.
 */
package com.velnolor.app.ui.comment.dialog;

import android.view.MotionEvent;

import group.deny.app.reader.BookGestureListener;
import app.update.MiscUtils;

public final class CommentGestureListener implements BookGestureListener {
    public final CommentFloatFragment fragment;

    public CommentGestureListener(CommentFloatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Each callback begins with a Kotlin null check on its event parameter and throws
        // NullPointerException if that event is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
        // A tap while the input panel is open hides the soft keyboard.
        if (CommentFloatFragment.access$getBinding(this.fragment).inputPanel.getVisibility() != 0) {
            // Visibility 0 is View.VISIBLE; with the panel INVISIBLE or GONE, the tap is reported
            // as not handled and nothing else happens.
            return false;
        }
        MiscUtils.toggleSoftInput(CommentFloatFragment.access$getBinding(this.fragment).inputEditText, false);
        // Returning true reports the tap as handled to whatever gesture detector delivers it.
        return true;
    }
}
