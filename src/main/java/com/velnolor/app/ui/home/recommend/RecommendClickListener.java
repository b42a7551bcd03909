/*
 * Handles the two buttons of the sub-recommend screen, chosen by kind. Kind 0 hides the status
 * layout and asks the fragment's SubRecommendViewModel to load the list again. Every other kind
 * finishes the host activity through ActivityCompat.finishAfterTransition, which runs an exit
 * transition where one is set. Both paths report the click through SensorsDataAutoTrackHelper.
 */
package com.velnolor.app.ui.home.recommend;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.layout.StatusLayoutController;

public final class RecommendClickListener implements View.OnClickListener{
    public final int kind;
    public final SubRecommendFragment fragment;

    public RecommendClickListener(SubRecommendFragment fragment , int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CommentDialogCompanion companion = SubRecommendFragment.Companion;
                SubRecommendFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StatusLayoutController statusLayoutController = this$0.stateHelper;
                // stateHelper must be assigned before the first click; otherwise Kotlin's
                // UninitializedPropertyAccessException is thrown, naming mStateHelper, and nothing
                // is reloaded.
                if (statusLayoutController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }

                // hideStatus runs first, so the status layout is already gone when the new request
                // starts.
                statusLayoutController.hideStatus();
                ((SubRecommendViewModel) this$0.viewModel.getValue()).requestSubRecommend();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                break;
            default:
                CommentDialogCompanion companion2 = SubRecommendFragment.Companion;
                SubRecommendFragment this$02 = fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                ActivityCompat.finishAfterTransition(this$02.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                break;
        }
    }
}
