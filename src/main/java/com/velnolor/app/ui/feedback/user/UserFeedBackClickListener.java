/*
 * Handles taps on the feedback screen's controls, choosing the behavior from the action code given
 * at construction and acting through the owning fragment. Every tap, whatever the action, is
 * reported to the analytics tracker afterwards.
 */
package com.velnolor.app.ui.feedback.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

public final class UserFeedBackClickListener implements View.OnClickListener {
    public final int action;
    public final UserFeedBackFragment fragment;

    public UserFeedBackClickListener(UserFeedBackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        UserFeedBackFragment fragment = this.fragment;
        switch (this.action) {
            // Action 0 closes the hosting activity, running its exit transition first if one is
            // set.
            case 0:
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                break;
            case 1:
                ChapterNavigator intentFactory = SubmitFeedBackActivity.SPAN_CONFIG;
                Context context = fragment.requireContext();
                Intent intent = intentFactory.createIntent(context);
                // Request code 100 lets the fragment recognize the result when the submit screen
                // returns.
                fragment.startActivityForResult(intent, 100);
                break;
            // Any other action code retries: the status overlay is hidden and the list is
            // requested again from offset 0.
            default:
                StatusLayoutController statusLayoutController = fragment.mStateHelper;
                statusLayoutController.hideStatus();
                ((UserFeedBackViewModel) fragment.viewModel.getValue()).requestFeedListList(0);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
