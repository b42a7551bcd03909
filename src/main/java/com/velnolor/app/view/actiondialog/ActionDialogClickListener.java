/*
 * Handles the two buttons of ActionDialog2. Each click first dismisses the dialog, then calls the
 * caller's left or right listener with the clicked view, and finally passes that view to the
 * Sensors auto-track helper. The action-button path also logs a Facebook app event and a Sensors
 * popup-click event, but only when the dialog has been bound to a detail.
 */
package com.velnolor.app.view.actiondialog;

import android.view.View;

import androidx.core.os.BundleKt;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.SensorsAnalytics;

import kotlin.Pair;

import app.userdialog.UserActionPopActionDetail;

import app.util.ModelMappersKt;

public final class ActionDialogClickListener implements View.OnClickListener {
    /**
     * The value 0 selects the cancel path; every other value selects the action path.
     */
    public final int kind;
    public final ActionDialog2 dialog;

    public ActionDialogClickListener(ActionDialog2 actionDialog, int kind) {
        this.kind = kind;
        this.dialog = actionDialog;
    }

    // kind 0 is the cancel button, any other kind is the action button
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ActionDialog2 dialog = this.dialog;
        switch (kind) {
            case 0:
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                dialog.dismiss();
                View.OnClickListener leftClickListener = dialog.leftClickListener;
                // The left listener must have been set by the caller; it runs after the dialog has
                // already been dismissed.
                ModelMappersKt.requireNotNull(leftClickListener);
                leftClickListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                dialog.dismiss();
                UserActionPopActionDetail userActionPopActionDetail = dialog.detail;
                // With no bound detail, both analytics events are skipped, but the right listener
                // still runs.
                if (userActionPopActionDetail != null) {
                    String page = dialog.page;
                    int id = userActionPopActionDetail.id;
                    // The Facebook event_id is the numeric popup id as text, e.g. id 42 gives
                    // "42"; the detail's own eventId field goes only to the Sensors event below.
                    String eventId = String.valueOf(id);
                    // The page must have been set through setPage, because it is logged as the
                    // position parameter.
                    ModelMappersKt.requireParameterNotNull(page, "position");
                    ModelMappersKt.requireParameterNotNull(eventId, "eventId");
                    com.facebook.appevents.AppEventsLogger fbLogger = SensorsAnalytics.fbLogger;
                    // If the shared Facebook logger was never initialised, the helper call and the
                    // throw after it end this branch, so trackPopupClick and the right listener
                    // are not reached.
                    if (fbLogger != null) {
                        fbLogger.logEvent("event_dialog_click", BundleKt.bundleOf(new Pair("position", page), new Pair("event_id", eventId)));
                    } else {
                        ModelMappersKt.throwUninitializedProperty("mFbLogger");
                        throw null;
                    }
                    // Sends the same id string and literal "2" as the popup-show event in bind.
                    SensorsAnalytics.trackPopupClick(String.valueOf(id), "2", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
                }
                View.OnClickListener rightClickListener = dialog.rightClickListener;
                ModelMappersKt.requireNotNull(rightClickListener);
                rightClickListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
