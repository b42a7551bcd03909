/*
 * Closes a RechargeSuccessDialog when one of its views is clicked and reports that click to
 * SensorsDataAutoTrackHelper. Each instance holds the dialog and a position that tells which view
 * it serves.
 */
package com.velnolor.app.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click listener for the views of {@link RechargeSuccessDialog}.
 */
public final class RechargeSuccessClickListener implements View.OnClickListener {

    public final int position;

    public final RechargeSuccessDialog dialog;

    public RechargeSuccessClickListener(RechargeSuccessDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every click target takes the same path on the dialog.
        switch (this.position) {
            case 0:
                // The dialog is dismissed before the click is recorded, so it closes even if
                // tracking throws.
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            default:
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
    }
}
