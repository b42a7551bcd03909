/*
 * Click handler for RewardDialog buttons, chosen by a type fixed at construction: any type other
 * than 0 confirms the dialog, while type 0 confirms only when the OK button is showing and
 * otherwise hands the current ad Pair to the dialog's callback.
 */
package com.velnolor.app.ui.rewards.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final int type;
    public final RewardDialog dialog;

    public RewardDialogClickListener(RewardDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final RewardDialog dialog = this.dialog;

        switch (this.type) {
            case 0:
                if (dialog.okButtonShown) {
                    dialog.confirm();
                } else {
                    Function1 callback = dialog.callback;

                    // With no callback set, the click does nothing besides tracking; with a
                    // callback set but no currentAd, Kotlin's uninitialized-property exception is
                    // thrown and the tracking is skipped.
                    if (callback != null) {
                        Pair currentAd = dialog.currentAd;

                        if (currentAd != null) {
                            callback.invoke(currentAd);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("currentAd");

                            throw null;
                        }
                    }
                }
                break;

            default:
                dialog.confirm();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
