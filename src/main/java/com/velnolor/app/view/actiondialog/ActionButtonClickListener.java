/*
 * Handles clicks on the close, action and image views of a type-0 ConfigurableActionDialog,
 * choosing the behaviour by the index it was built with. Index 0 closes the dialog and then runs
 * its cancel listener. Any other index goes through the dialog's onConfirmClick and, when data has
 * been bound, records a popup click with the type argument "2". Every branch ends with the
 * analytics library's view-click tracking call.
 */
package com.velnolor.app.view.actiondialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.SensorsAnalytics;

import app.userdialog.UserActionPopActionDetail;

public final class ActionButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the dialog's initViews passes 0 for the close button, 1 for the
     * action button and 2 for the image.
     */
    public final int actionId;
    public final ConfigurableActionDialog dialog;

    public ActionButtonClickListener(ConfigurableActionDialog actionDialog, int i) {
        this.actionId = i;
        this.dialog = actionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionDialog actionDialog = this.dialog;
        // 0: close button, 1: action button, otherwise: image
        switch (this.actionId) {
            case 0: {
                // Dismissing comes first, so the cancel listener runs after the dialog is already
                // closed. The cancel listener is optional.
                actionDialog.dismiss();
                View.OnClickListener cancelListener = actionDialog.cancelListener;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                // The confirm listener fires only if one was set, but the popup click below is
                // recorded whenever data is non-null. Example: bound data with id 42 is sent as
                // "42".
                actionDialog.onConfirmClick(view);
                UserActionPopActionDetail userActionPopActionDetail = actionDialog.data;
                if (userActionPopActionDetail != null) {
                    SensorsAnalytics.trackPopupClick(String.valueOf(userActionPopActionDetail.id), "2", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                // The image takes the same path as the action button.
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
