/*
 * Handles clicks on the discount list screen, with the branch picked by an int given at
 * construction. Action 0 closes the hosting activity. Any other value asks the view model for the
 * discount list again and switches the status layout to its loading state. Both branches report
 * the click to Sensors Data.
 */
package com.velnolor.app.ui.home.discount;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import databinding.DiscountListFragBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountClickListener implements View.OnClickListener {

    public final DiscountFragment fragment;

    public DiscountClickListener(DiscountFragment discountFragment, int action) {
        this.action = action;
        this.fragment = discountFragment;
    }

    /**
     * 0 selects close and every other value selects retry, the reverse of the channel screen's
     * listener.
     */
    public final int action;


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                CommentDialogCompanion commentDialogCompanion = DiscountFragment.DEFAULT_CONFIG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ActivityCompat.finishAfterTransition(this.fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                // Retry: reload the list and show the loading state
                CommentDialogCompanion commentDialogCompanion1 = DiscountFragment.DEFAULT_CONFIG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((DiscountViewModel) this.fragment.discountViewModel.getValue()).requestDiscountList();
                androidx.viewbinding.ViewBinding viewBinding = this.fragment.binding;
                // The binding must still exist, meaning the fragment's view is not destroyed, or
                // this throws after the request has already been sent.
                Intrinsics.checkNotNull(viewBinding);
                ((DiscountListFragBinding) viewBinding).statusLayout.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
