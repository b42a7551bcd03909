/*
 * Handles a click on one of the two buttons of a CommonTwoDialog. Action 0 runs the dialog's left
 * callback and any other action runs its right callback. Both then dismiss the dialog and report
 * the click to SensorsDataAutoTrackHelper. One instance is built per button, holding the dialog
 * and that button's action code.
 */
package com.velnolor.app.ui.settings;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

public final class CommonTwoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CommonTwoDialog dialog;

    public CommonTwoDialogClickListener(CommonTwoDialog commonTwoDialog, int action) {
        this.action = action;
        this.dialog = commonTwoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue;
        int action = this.action;
        CommonTwoDialog commonTwoDialog = this.dialog;
        // Each callback field is read from the dialog when the click happens, so a callback
        // assigned after this listener was built is still used. A null callback is skipped, but
        // the dialog is still dismissed and the click still tracked.
        switch (action) {
            case 0:
                defaultValue = CommonTwoDialog.DEFAULT_VALUE;
                Function0 listener = commonTwoDialog.leftClickListener;
                if (listener != null) {
                    listener.invoke();
                }
                commonTwoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                defaultValue = CommonTwoDialog.DEFAULT_VALUE;
                Function0 listener2 = commonTwoDialog.rightClickListener;
                if (listener2 != null) {
                    listener2.invoke();
                }
                commonTwoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
