/*
 * Routes a click on one of the update dialog's two buttons to the matching callback on its owning
 * AppUpdateDialog. Action 0 runs the primary action, and any other value runs the secondary one.
 * After the callback, the dialog closes itself only when its autoDismiss value reads true. The
 * click is then reported to the Sensors auto-track helper.
 */
package com.velnolor.app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

public final class DialogListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the primary button, and every other value selects the
     * secondary one.
     */
    public final int action;
    public final AppUpdateDialog owner;

    public DialogListener(AppUpdateDialog appUpdateDialog, int i) {
        this.action = i;
        this.owner = appUpdateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AppUpdateDialog dialog = this.owner;
        switch (i) {
            case 0:
                int idForPrimary = AppUpdateDialog.DIALOG_ID;
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                // The callback runs before any dismissal, so it executes while the dialog is still
                // showing.
                dialog.primaryAction.invoke();
                if ((Boolean) dialog.autoDismiss.getValue()) {
                    dialog.dismissDialog(false, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int idForSecondary = AppUpdateDialog.DIALOG_ID;
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                dialog.secondaryAction.invoke();
                if ((Boolean) dialog.autoDismiss.getValue()) {
                    dialog.dismissDialog(false, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
