package com.velnolor.app.view.actiondialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.SensorsAnalytics;

import app.userdialog.UserActionPopActionDetail;

/**
 * Click handler for type 1 dialogs, with the same id rules as ActionButtonClickListener. actionId
 * 0 closes; 1 and any other id confirm.
 */
public final class ActionItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final ConfigurableActionDialog dialog;

    public ActionItemClickListener(ConfigurableActionDialog configurableActionDialog, int i) {
        this.actionId = i;
        this.dialog = configurableActionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionDialog actionDialog = this.dialog;
        // 0: close button, 1: action button, otherwise: image
        switch (this.actionId) {
            case 0: {
                // The dialog closes first, then the cancel listener runs, then autotrack.
                actionDialog.dismiss();
                View.OnClickListener cancelListener = actionDialog.cancelListener;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                // Confirm behaves identically for the action button and the image.
                actionDialog.onConfirmClick(view);
                UserActionPopActionDetail userActionPopActionDetail = actionDialog.data;
                if (userActionPopActionDetail != null) {
                    SensorsAnalytics.trackPopupClick(String.valueOf(userActionPopActionDetail.id), "2", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                actionDialog.onConfirmClick(view);
                UserActionPopActionDetail userActionPopActionDetail2 = actionDialog.data;
                if (userActionPopActionDetail2 != null) {
                    SensorsAnalytics.trackPopupClick(String.valueOf(userActionPopActionDetail2.id), "2", userActionPopActionDetail2.popPosition, userActionPopActionDetail2.eventId, userActionPopActionDetail2.groupId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
