/*
 * Handles clicks on the channel recommendation screen, with the branch picked by an int given at
 * construction. Action 0 retries: it hides the fragment's status view, lets paging run again and
 * asks the view model for the channel's recommendations anew. Any other value closes the hosting
 * activity. Both branches report the click to Sensors Data.
 */
package com.velnolor.app.ui.home.channel;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ModelCompanion;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelRecommendClickListener implements View.OnClickListener {

    /**
     * 0 selects the retry branch in onClick, and every other value selects close.
     */
    public final int action;
    public final ChannelRecommendFragment fragment;

    public ChannelRecommendClickListener(ChannelRecommendFragment channelRecommendFragment, int action) {
        this.action = action;
        this.fragment = channelRecommendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Retry: reload the channel recommendations
                ModelCompanion retryCompanion = ChannelRecommendFragment.SPAN_CONFIG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                StatusLayoutController statusLayoutController = this.fragment.stateHelper;
                // A null stateHelper means it was never set, so the lateinit access error is
                // raised and nothing is reloaded or tracked.
                if (statusLayoutController != null) {
                    statusLayoutController.hideStatus();
                    // Turned back on so the scroll listener may fetch further pages after the
                    // reload.
                    this.fragment.getLoadMoreListener().setHasMoreData(true);
                    ((ChannelRecommendViewModel) this.fragment.viewModel.getValue()).requestChannelRecommend();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            default:
                ModelCompanion closeCompanion = ChannelRecommendFragment.SPAN_CONFIG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // ActivityCompat lets an exit transition run before the activity finishes where
                // the platform supports it, and otherwise just finishes.
                ActivityCompat.finishAfterTransition(this.fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
