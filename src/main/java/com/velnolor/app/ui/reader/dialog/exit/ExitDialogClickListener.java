/*
 * Routes clicks from an ExitGetVouchersDialog to one of five actions, chosen by the index given at
 * construction: 0 opens the Tapjoy offerwall; 1, 2 and 3 run the dialog's onDismissCallback,
 * onRewardCallback or onCancelCallback and dismiss; any other index just dismisses. Indexes 0 to 2
 * first log a no-coin dialog click to SensorsAnalytics with chapter code, chapter id, book id and
 * a source label. Case 0 shares the dialog's isOfferwallReady flag with
 * OfferwallPlacementListener: it either shows content that is already ready, or shows the loading
 * dialog, sets the flag and requests content so the listener's onContentReady can show it later.
 * Each branch that returns normally reports the click to the Sensors auto-track helper.
 */
package com.velnolor.app.ui.reader.dialog.exit;

import android.view.View;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import group.deny.app.analytics.SensorsAnalytics;

import kotlin.jvm.functions.Function0;

import app.util.ModelMappersKt;

public final class ExitDialogClickListener implements View.OnClickListener {
    /**
     * 0 to 3 select the branches below; any other value dismisses without logging.
     */
    public final int caseIndex;
    public final ExitGetVouchersDialog dialog;

    public ExitDialogClickListener(ExitGetVouchersDialog exitGetVouchersDialog, int i) {
        this.caseIndex = i;
        this.dialog = exitGetVouchersDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        ExitGetVouchersDialog exitGetVouchersDialog = this.dialog;
        switch (i) {
            case 0: {
                int initialValue = ExitGetVouchersDialog.INITIAL_VALUE;
                ModelMappersKt.requireParameterNotNull(exitGetVouchersDialog, "this$0");
                String chapterId = (String) exitGetVouchersDialog.chapterId.getValue();
                // Logged before any Tapjoy check, so the click is counted even when the offerwall
                // then fails and a toast is shown; chapterCode's value goes through Number to
                // reach an int.
                SensorsAnalytics.trackNoCoinDialogClick(((Number) exitGetVouchersDialog.chapterCode.getValue()).intValue(), chapterId, (String) exitGetVouchersDialog.bookId.getValue(), "offerwall");
                // With Tapjoy disconnected nothing is requested; the user gets the
                // rewards_points_failed toast instead.
                if (Tapjoy.isConnected()) {
                    TJPlacement placement = exitGetVouchersDialog.offerwallPlacement;
                    if (placement == null) {
                        ModelMappersKt.throwUninitializedProperty("mOfferwallPlacement");
                        throw null;
                    } else if (placement.isContentAvailable()) {
                        TJPlacement placement2 = exitGetVouchersDialog.offerwallPlacement;
                        if (placement2 == null) {
                            ModelMappersKt.throwUninitializedProperty("mOfferwallPlacement");
                            throw null;
                        } else if (placement2.isContentAvailable()) {
                            TJPlacement placement3 = exitGetVouchersDialog.offerwallPlacement;
                            if (placement3 != null) {
                                // Content that is ready is shown at once. If it is not ready,
                                // control leaves these nested ifs and reaches the loading-dialog
                                // request below, which is also where a false result from the check
                                // above leads.
                                if (placement3.isContentReady()) {
                                    // Cleared before showing so a later onContentReady in
                                    // OfferwallPlacementListener does not show the offerwall a
                                    // second time.
                                    exitGetVouchersDialog.isOfferwallReady = false;
                                    TJPlacement placement4 = exitGetVouchersDialog.offerwallPlacement;
                                    if (placement4 != null) {
                                        placement4.showContent();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        return;
                                    }
                                    ModelMappersKt.throwUninitializedProperty("mOfferwallPlacement");
                                    throw null;
                                }
                            } else {
                                ModelMappersKt.throwUninitializedProperty("mOfferwallPlacement");
                                throw null;
                            }
                        }
                        // The loading dialog stays up until OfferwallPlacementListener's
                        // onContentReady or onContentShow dismisses it.
                        exitGetVouchersDialog.getLoadingDialog().show();
                        // Must be true before requestContent, because onContentReady only shows
                        // content and dismisses this dialog while the flag is set.
                        exitGetVouchersDialog.isOfferwallReady = true;
                        TJPlacement placement5 = exitGetVouchersDialog.offerwallPlacement;
                        if (placement5 != null) {
                            placement5.requestContent();
                        } else {
                            ModelMappersKt.throwUninitializedProperty("mOfferwallPlacement");
                            throw null;
                        }
                    } else {
                        // Content is not available for this placement, so the same failure toast
                        // is used as for a disconnected Tapjoy.
                        UiUtils.showToast(exitGetVouchersDialog.requireContext(), exitGetVouchersDialog.getString(R.string.rewards_points_failed));
                    }
                } else {
                    UiUtils.showToast(exitGetVouchersDialog.requireContext(), exitGetVouchersDialog.getString(R.string.rewards_points_failed));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                int initialValue = ExitGetVouchersDialog.INITIAL_VALUE;
                ModelMappersKt.requireParameterNotNull(exitGetVouchersDialog, "this$0");
                String chapterId = (String) exitGetVouchersDialog.chapterId.getValue();
                SensorsAnalytics.trackNoCoinDialogClick(((Number) exitGetVouchersDialog.chapterCode.getValue()).intValue(), chapterId, (String) exitGetVouchersDialog.bookId.getValue(), "missions");
                // The callback is optional; the dialog is dismissed whether or not one is set, and
                // only after the callback has run.
                Function0 callback = exitGetVouchersDialog.onDismissCallback;
                if (callback != null) {
                    callback.invoke();
                }
                exitGetVouchersDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                int initialValue = ExitGetVouchersDialog.INITIAL_VALUE;
                ModelMappersKt.requireParameterNotNull(exitGetVouchersDialog, "this$0");
                String chapterId = (String) exitGetVouchersDialog.chapterId.getValue();
                SensorsAnalytics.trackNoCoinDialogClick(((Number) exitGetVouchersDialog.chapterCode.getValue()).intValue(), chapterId, (String) exitGetVouchersDialog.bookId.getValue(), "rewardedads");
                // Same order as the missions branch: log with the "rewardedads" label, run the
                // optional callback, then dismiss.
                Function0 callback = exitGetVouchersDialog.onRewardCallback;
                if (callback != null) {
                    callback.invoke();
                }
                exitGetVouchersDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                int initialValue = ExitGetVouchersDialog.INITIAL_VALUE;
                ModelMappersKt.requireParameterNotNull(exitGetVouchersDialog, "this$0");
                // Cancel is the only callback branch that logs no analytics event.
                Function0 callback = exitGetVouchersDialog.onCancelCallback;
                if (callback != null) {
                    callback.invoke();
                }
                exitGetVouchersDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int initialValue = ExitGetVouchersDialog.INITIAL_VALUE;
                ModelMappersKt.requireParameterNotNull(exitGetVouchersDialog, "this$0");
                // Fallback for any index above 3 or below 0: no analytics event and no callback,
                // only the dismiss.
                exitGetVouchersDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
