/*
 * Dialog button listener for the expired-login alert that acts on the index set at construction
 * and ignores the dialog's own button argument. After acting, both branches report the dialog
 * click to analytics.
 */
package com.velnolor.app.ui.login;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

// Button 0 opens the login screen; any other button leaves the alert.
public final class LoginExpiredClickListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final LoginExpiredAlertActivity activity;

    public LoginExpiredClickListener(LoginExpiredAlertActivity activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Switches on the stored index, not on i, so the same listener type serves both buttons.
        switch (buttonIndex){
            case 0:
                int defaultIndex = LoginExpiredAlertActivity.defaultIndex;
                ModelMappersKt.requireParameterNotNull(activity, "this$0");
                // Request code 100 comes back to the activity's onActivityResult, which finishes
                // on RESULT_OK.
                activity.startActivityForResult(LoginActivity.loginDialogConfig.createIntent(activity), 100);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                break;
            default:
                int defaultIndex1 = LoginExpiredAlertActivity.defaultIndex;
                ModelMappersKt.requireParameterNotNull(activity, "this$0");
                activity.onBackPressed();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        }
    }
}
