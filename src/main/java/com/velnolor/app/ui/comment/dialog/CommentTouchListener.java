/*
 * Sends touches on the comment list through the fragment's gesture detector while the RecyclerView
 * decides whether to intercept. When the detector reports a gesture as handled, the RecyclerView
 * intercepts. The rest of that gesture then goes to onTouchEvent, which ignores it. Requests not
 * to intercept are ignored too.
 */
package com.velnolor.app.ui.comment.dialog;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import group.deny.app.reader.TouchGestureHelper;

public final class CommentTouchListener implements RecyclerView.OnItemTouchListener {
    public final CommentFloatFragment fragment;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public CommentTouchListener(CommentFloatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "rv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Every event offered for interception, moves included, reaches the detector, so it sees
        // the whole gesture up to the moment it returns true.
        return this.fragment.getGestureDetector().onTouchEvent(motionEvent);
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "rv");
        // Once intercepted, the remaining events of the gesture end here and reach neither the
        // detector nor the list's children.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
