/*
 * Handles the payment page buttons for the fragment it was built with: the back case needs the
 * hosting activity, and the retry case cancels the pending product request through the view model
 * before reloading channels. Both cases record the click for analytics.
 */
package com.velnolor.app.ui.payment;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class PaymentClickListener implements View.OnClickListener {

    // 0 goes back, any other value retries loading the payment channels
    public final int type;

    public final PaymentFragment fragment;

    public PaymentClickListener(PaymentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        PaymentFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                int zero = PaymentFragment.ZERO;
                ComponentActivity activity = fragment.getActivity();
                // The fragment may already be detached, in which case the click is only tracked.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int zero = PaymentFragment.ZERO;
                PaymentViewModel viewModel = fragment.getViewModel();
                AtomicReference purchaseDisposable = viewModel.purchaseDisposable;
                if (purchaseDisposable != null) {
                    // CompositeDisposable.remove also disposes the removed request, so its late
                    // result cannot reach the view model after the retry starts.
                    viewModel.disposables.remove((Disposable) purchaseDisposable);
                }
                viewModel.requestPaymentChannelsAndPayList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
