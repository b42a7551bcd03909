/*
 * Dispatches view clicks by id. Id 0 treats the target as a DirectPaymentFragment and any id other
 * than 0 or 1 treats it as a PaymentDialogFragment; in both cases it drops the view model's
 * pending subscription and requests the payment channels again. Id 1 hands the click to
 * PaymentDialogController. A target of the wrong type throws ClassCastException when the click
 * arrives.
 */
package com.velnolor.app.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionId;

    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of CallbackDispatcher.
     */
    public DialogClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                DirectPaymentFragment this$0 = (DirectPaymentFragment) target;
                int flag = DirectPaymentFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The retry also cancels the previous pay-list request, because
                // requestPaymentChannelsAndPayList removes its own stored subscription.
                PaymentDialogViewModel viewModel = this$0.getViewModel();
                AtomicReference atomicReference = viewModel.pendingSubscription;
                if (atomicReference != null) {
                    viewModel.disposables.remove((io.reactivex.disposables.Disposable) atomicReference);
                }
                viewModel.requestPaymentChannelsAndPayList();
                // Runs only after the retry has been started, so an exception above skips tracking
                // for that click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1:
                PaymentDialogController.handleClick((PaymentDialogController) target, view);
                return;
            // Covers id 2 and every id not handled above.
            default: {
                PaymentDialogFragment this$0 = (PaymentDialogFragment) target;
                int flag = PaymentDialogFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                PaymentDialogViewModel viewModel = this$0.getViewModel();
                AtomicReference atomicReference = viewModel.pendingSubscription;
                if (atomicReference != null) {
                    viewModel.disposables.remove((io.reactivex.disposables.Disposable) atomicReference);
                }
                viewModel.requestPaymentChannelsAndPayList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
