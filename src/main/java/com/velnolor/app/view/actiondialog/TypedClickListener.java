/*
 * Dispatches a click to one of several unrelated targets, chosen by the type number given at
 * construction. The stored target is cast to the class for that number, so a mismatched pair
 * throws ClassCastException on the first click. Types 0 and 1 close a dialog and run its cancel
 * listener. Type 2 delegates to LottieBottomNav. Type 3 finishes the activity hosting an
 * InterstitialFragment. Every other type dismisses a DialogFragment. All branches except type 2
 * end with the analytics view-click tracking call.
 */
package com.velnolor.app.view.actiondialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.velnolor.app.widgets.bottomnavigation.LottieBottomNav;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.ad.interstitial.InterstitialFragment;
import operation.dialog.lib.view.actiondialog.ActionDialog2;
import operation.dialog.lib.view.actiondialog.BannerDialog;
import operation.dialog.lib.view.actiondialog.BookRewardDialog;
import operation.dialog.lib.view.actiondialog.RetainPaymentDialog;
import operation.dialog.lib.view.actiondialog.RetainPaymentDialog2;

public final class TypedClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The click target, not the clicked view; onClick's view parameter shadows this field's name.
     */
    public final Object view;

    public TypedClickListener(Object obj, int i) {
        this.type = i;
        this.view = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.view;
        // The static field reads below initialize the dialog classes before use
        switch (this.type) {
            case 0: {
                // Type 0 is the close button of ExitActionDialog: dismiss first, then the optional
                // cancel listener.
                ActionDialog exitActionDialog = (ExitActionDialog) target;
                exitActionDialog.dismiss();
                View.OnClickListener cancelListener = exitActionDialog.cancelListener;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // Same close-then-cancel order as type 0, applied to a DialogType6.
                DialogType6 dialogType6 = (DialogType6) target;
                int defaultValue = DialogType6.DEFAULT_VALUE;
                dialogType6.dismiss();
                View.OnClickListener cancelListener = dialogType6.cancelListener;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2:
                // The nav view does its own handling; no view-click tracking call is made in this
                // branch.
                LottieBottomNav.onItemClick((LottieBottomNav) target, view);
                return;
            case 3: {
                Fragment interstitialFragment = (InterstitialFragment) target;
                int defaultId = InterstitialFragment.DEFAULT_ID;
                // Finishes the whole host activity rather than removing only the fragment.
                // requireActivity throws IllegalStateException if the fragment is not attached.
                interstitialFragment.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                DialogFragment actionDialog2 = (ActionDialog2) target;
                int requestCode = ActionDialog2.requestCode;
                // Types 4 to 7 and the default only dismiss; none has a cancel listener to run.
                actionDialog2.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                DialogFragment bannerDialog = (BannerDialog) target;
                int requestCode = BannerDialog.requestCode;
                bannerDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                DialogFragment retainPaymentDialog = (RetainPaymentDialog) target;
                int requestCode = RetainPaymentDialog.requestCode;
                retainPaymentDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                DialogFragment retainPaymentDialog2 = (RetainPaymentDialog2) target;
                int defaultValue = RetainPaymentDialog2.DEFAULT_VALUE;
                retainPaymentDialog2.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // Any type above 7, or below 0, is treated as a BookRewardDialog.
                DialogFragment bookRewardDialog = (BookRewardDialog) target;
                int defaultValue = BookRewardDialog.DEFAULT_VALUE;
                bookRewardDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
