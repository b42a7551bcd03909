/*
 * Handles two kinds of clicks on the payment log screen, chosen by the type fixed at construction.
 * Type 0 acts as back navigation on the hosting activity. Any other type retries loading: it hides
 * the status view, clears pending requests and asks the view model for the page at index 0. Each
 * click that completes is reported to the analytics tracker.
 */
package com.velnolor.app.ui.payment.log;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.util.ModelMappersKt;
import app.ui.layout.StatusLayoutController;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PaymentLogClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentLogFragment fragment;

    public PaymentLogClickListener(PaymentLogFragment paymentLogFragment, int type) {
        this.type = type;
        this.fragment = paymentLogFragment;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        PaymentLogFragment fragment = this.fragment;
        // Only 0 means back; every other value, not just 1, takes the retry path.
        switch (type) {
            case 0:
                int i = PaymentLogFragment.INITIAL_PAGE;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                int i2 = PaymentLogFragment.INITIAL_PAGE;
                StatusLayoutController statusLayoutController = fragment.getStateHelper();
                if (statusLayoutController != null) {
                    statusLayoutController.hideStatus();
                    PaymentLogViewModel viewModel = fragment.getViewModel();
                    // Clearing, unlike disposing, leaves the composite usable, so the request
                    // added next is still kept and can be cancelled later.
                    viewModel.disposables.clear();
                    viewModel.requestPaymentList(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reached only when the status helper is unset; the click then ends in an
                // exception and is not tracked.
                ModelMappersKt.throwUninitializedProperty("mStateHelper");
                throw null;
        }
    }
}
