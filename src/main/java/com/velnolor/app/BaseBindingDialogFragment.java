/*
 * Base for dialog fragments whose content comes from a view binding; subclasses supply
 * createBinding and initView. The dialog uses a fullscreen loading theme and closes on an outside
 * touch. Calls run in order: onCreateDialog, then onCreateView stores the binding, then
 * onViewCreated runs initView, then onDestroyView drops the binding and disposes the
 * subscriptions. Lifecycle and visibility changes are forwarded to the analytics tracking helper.
 */
package com.velnolor.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;
import app.util.ModelMappersKt;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public VB binding;
    /**
     * Disposed, not cleared, in onDestroyView. A disposed CompositeDisposable disposes anything
     * added to it afterwards right away.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ModelMappersKt.requireParameterNotNull(layoutInflater, "inflater");
        // Stored before the null check, so a null from createBinding throws here instead of
        // returning a view.
        VB viewBinding = createBinding(layoutInflater, viewGroup);
        this.binding = viewBinding;
        ModelMappersKt.requireNotNullValue(viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view tree is not kept reachable through the fragment.
        this.binding = null;
        this.disposables.dispose();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ModelMappersKt.requireParameterNotNull(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        ModelMappersKt.requireParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // initView runs after the binding is set and the view exists, so subclasses may read
        // binding in it.
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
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
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
