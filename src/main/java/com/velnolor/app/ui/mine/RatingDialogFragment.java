/*
 * Shows the rating dialog: createBinding inflates dialog_rating, onCreateDialog supplies a dialog
 * with a full-screen theme, onStart narrows its window, and onViewCreated attaches one
 * RatingDialogClickListener per button. The annotation keeps the screen out of automatic app-view
 * tracking.
 */
package com.velnolor.app.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velnolor.app.BaseBindingDialogFragment;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import app.databinding.DialogRatingBinding;

@SensorsDataIgnoreTrackAppViewScreen
public final class RatingDialogFragment extends BaseBindingDialogFragment<DialogRatingBinding> {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final DialogRatingBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated view is returned inside the binding rather than
        // added to viewGroup here.
        DialogRatingBinding ratingBinding = DialogRatingBinding.bind(layoutInflater.inflate(R.layout.dialog_rating, viewGroup, false));
        return ratingBinding;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not showing as a dialog, and the window can
        // be null too, so both are checked before resizing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 80% of the screen width, wrapped height, centered
                window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8F), -2);
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        androidx.viewbinding.ViewBinding binding = this.binding;
        DialogRatingBinding ratingBinding = (DialogRatingBinding) binding;
        // Ids 0, 1 and 2 must match the switch in RatingDialogClickListener; the listeners are set
        // only after super.onViewCreated has run.
        ratingBinding.rating.setOnClickListener(new RatingDialogClickListener(this, 0));
        androidx.viewbinding.ViewBinding binding2 = this.binding;
        DialogRatingBinding suggestBinding = (DialogRatingBinding) binding2;
        suggestBinding.suggesting.setOnClickListener(new RatingDialogClickListener(this, 1));
        androidx.viewbinding.ViewBinding binding3 = this.binding;
        DialogRatingBinding closeBinding = (DialogRatingBinding) binding3;
        closeBinding.closeButton.setOnClickListener(new RatingDialogClickListener(this, 2));
    }
}
