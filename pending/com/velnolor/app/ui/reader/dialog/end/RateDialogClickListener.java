/*
 * Dispatches a RateDialog click to one of two actions chosen by the index given at construction.
 * Index 0 calls the dialog's C(false, false) directly. Any other index first submits the rating
 * held by the binding's ratingView and then makes the same C(false, false) call. Each branch that
 * returns normally reports the click to the Sensors auto-track helper.
 */
package com.velnolor.app.ui.reader.dialog.end;

import android.view.View;

import app.databinding.RateDialogBinding;
import app.util.ModelMappersKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RateDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value, negative ones included, takes the default
     * branch.
     */
    public final int caseIndex;
    public final RateDialog dialog;

    public RateDialogClickListener(RateDialog rateDialog, int i) {
        this.caseIndex = i;
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        RateDialog rateDialog = this.dialog;
        switch (i) {
            case 0: {
                int defaultValue = RateDialog.DEFAULT_VALUE;
                // Same argument helper with the captured name "this$0" that the default branch
                // uses, run before the dialog is touched.
                ModelMappersKt.requireParameterNotNull(rateDialog, "this$0");
                rateDialog.C(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int defaultValue = RateDialog.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(rateDialog, "this$0");
                RateDialogBinding rateDialogBinding = rateDialog.binding;
                // A null binding never reaches submitRating: the helper receives the property name
                // and the method then ends by throwing, so C and the tracking call are skipped.
                if (rateDialogBinding != null) {
                    rateDialogBinding.ratingView.submitRating();
                    // Runs after submitRating, so the rating is handed over before the dialog's C
                    // call.
                    rateDialog.C(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    ModelMappersKt.throwUninitializedProperty("mBinding");
                    throw null;
                }
            }
        }
    }
}
