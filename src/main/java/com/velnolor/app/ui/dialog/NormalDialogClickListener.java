/*
 * Routes a NormalDialog button click the same way as the update dialog's listener: action 0
 * invokes the primary callback, and any other value invokes the secondary one. In both cases the
 * dialog is then dismissed and the click is reported to Sensors tracking.
 */
package com.velnolor.app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

public final class NormalDialogClickListener implements View.OnClickListener {
    public final int action;
    public final NormalDialog owner;

    public NormalDialogClickListener(NormalDialog normalDialog, int i) {
        this.action = i;
        this.owner = normalDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        NormalDialog dialog = this.owner;
        switch (i) {
            case 0:
                int idForPrimary = NormalDialog.DIALOG_ID;
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                dialog.primaryAction.invoke();
                // There is no autoDismiss check here, unlike the update dialog, so every button
                // press closes this dialog after its callback returns.
                dialog.dismissDialog(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int idForSecondary = NormalDialog.DIALOG_ID;
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                dialog.secondaryAction.invoke();
                dialog.dismissDialog(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
