/*
 * Shared click handler for the comment screen, where the type passed at construction picks the
 * action. Type 0 finishes the fragment's activity with its exit transition. Any other value asks
 * the fragment's view model to reload comments using the fragment's current sort type. Both paths
 * report the click to the analytics tracker after acting.
 */
package com.velnolor.app.ui.comment;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CommentClickListener implements View.OnClickListener  {
    public final int type;
    public final CommentFragment fragment;

    public CommentClickListener(CommentFragment commentFragment, int type) {
        this.type = type;
        this.fragment = commentFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the screen, anything else reloads the comments with the current sort
        switch (this.type) {
            case 0:
                int none = CommentFragment.NONE;
                ActivityCompat.finishAfterTransition(this.fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int none2 = CommentFragment.NONE;
                // refresh stores this sort value as the view model's pageNumber and restarts
                // paging at 0.
                this.fragment.getViewModel().refresh(this.fragment.sortType);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
