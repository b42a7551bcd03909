/*
 * Shows a cancelable dialog built from the dialog_vip_recharge_upgrade_successful layout. onStart
 * sizes it to 80% of the screen width, with a height of 76% of that width. The view binding is
 * created in onCreateView, used in onViewCreated to attach a click listener to its button, and
 * cleared in onDestroyView. On dismissal the optional dismissCallback runs. The lifecycle
 * overrides report pause, resume, hidden and visibility changes to the Sensors Data fragment
 * tracker.
 */
package app.vip.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.databinding.ButtonLayoutBinding;
import app.util.ModelMappersKt;

import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.functions.Function0;

public class VipRechargeSuccessDialog extends DialogFragment {


    /**
     * Non-null only between onCreateView and onDestroyView; reads outside that window find null.
     */
    public ButtonLayoutBinding binding;

    public Function0 showCallback;

    /**
     * Invoked from onDismiss when set. If it is left null, dismissal runs no extra code.
     */
    public Function0 dismissCallback;

    public static final int INITIAL_STATE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        // Both cancel flags are true, so the back key and taps outside dismiss the dialog and
        // reach onDismiss.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModelMappersKt.requireParameterNotNull(inflater, "inflater");
        // The layout is inflated through the fragment's own inflater with no parent, so the
        // inflater and container arguments go unused. The binding's container view becomes the
        // root.
        ButtonLayoutBinding inflate = ButtonLayoutBinding.bind(getLayoutInflater().inflate(R.layout.dialog_vip_recharge_upgrade_successful, null, false));
        this.binding = inflate;
        ModelMappersKt.requireNotNullValue(inflate);
        View root = inflate.container;
        return root;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ModelMappersKt.requireParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding was set in onCreateView, which runs before this, so in normal lifecycle
        // order the null check passes.
        ButtonLayoutBinding buttonBinding = this.binding;
        ModelMappersKt.requireNotNullValue(buttonBinding);
        buttonBinding.button.setOnClickListener(new ItemClickListener(this, 27));
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ModelMappersKt.requireParameterNotNull(dialog, "dialog");
        // super runs first, so the fragment's own dismissal handling completes before the callback
        // fires.
        super.onDismiss(dialog);
        Function0 function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        // Worked example: on a 1080-pixel-wide screen, the width is 864, and the height is 0.76 ×
        // 864 = 656.64, truncated to 656.
        float f = ((float) i) * 0.8f;
        Dialog dialog = getDialog();
        // The dialog and its window may each be null, and sizing is then skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout((int) f, (int) (0.76f * f));
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
