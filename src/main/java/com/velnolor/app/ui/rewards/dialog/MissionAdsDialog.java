/*
 * Dialog fragment that lists ads in a vertical Epoxy list and has a close button. The ads list
 * exists from construction, so callers fill it before the view is built; onViewCreated then hands
 * it to a new MissionAdsController and wires ad clicks and the close button, and onStart sizes the
 * window. Each lifecycle override reports to the Sensors Data fragment tracker after the framework
 * call.
 */
package com.velnolor.app.ui.rewards.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.framework.common.ui.reader_group.extra.SpacingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.MissionAdsDialogBinding;

import java.util.ArrayList;

public final class MissionAdsDialog extends DialogFragment {
    /**
     * Handed to the controller once, in onViewCreated.
     */
    public final ArrayList ads;
    public MissionAdsController controller;
    /**
     * Set in onCreateView, which the framework runs before onViewCreated reads it.
     */
    public MissionAdsDialogBinding binding;

    public MissionAdsDialog() {
        this.ads = new ArrayList();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        final Context context = this.requireContext();

        // Replaces the default dialog with one that uses the fullscreen loading theme; onStart
        // then narrows its window.
        return new Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent and left unattached; the fragment framework attaches the
        // returned root itself.
        View v = inflater.inflate(R.layout.mission_ads_dialog, null,
                false);

        MissionAdsDialogBinding view = MissionAdsDialogBinding.bind(v);

        this.binding = view;

        return view.root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Context context = this.requireContext();

        Resources resources = context.getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        Dialog dialog = this.getDialog();

        // The dialog and its window are each null-checked, and if either is missing the window
        // keeps its size.
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // Width is 83% of the screen width, truncated: a screen 1080 pixels wide gives 896
                // (from 896.4), and the height follows the content.
                int width = (int)((float)displayMetrics.widthPixels * 0.83F);

                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view creation gets a new controller and therefore a new adapter.
        this.controller = new MissionAdsController();

        MissionAdsDialogBinding binding = this.binding;

        if (binding != null) {
            this.requireContext();

            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);

            EpoxyRecyclerView recyclerView = binding.recyclerView;

            recyclerView.setLayoutManager(layoutManager);

            MissionAdsController controller = this.controller;

            if (controller != null) {
                recyclerView.setAdapter(controller.getAdapter());

                SpacingItemDecoration decor = new SpacingItemDecoration(18);

                recyclerView.addItemDecoration(decor);

                controller = this.controller;
                if (controller != null) {
                    // Hands the ads list to the controller, which builds the rows from it.
                    controller.setData(this.ads);

                    controller = this.controller;
                    if (controller != null) {
                        // Ad row clicks go to a MissionAdsDialogEnsureView that holds this dialog.
                        controller.setAdClickedListener(new MissionAdsDialogEnsureView(this));

                        MissionAdsDialogBinding viewBinding = this.binding;

                        if (viewBinding != null) {
                            // Close button clicks go to an ItemClickListener built with this
                            // dialog and 18.
                            ItemClickListener listener = new ItemClickListener(this, 18);

                            viewBinding.closeButton.setOnClickListener(listener);

                            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

                            return;
                        }

                        // Each null branch ends in Kotlin's uninitialized-property exception
                        // naming the missing property; the controller is assigned just above, so
                        // its branches are not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                        throw null;
                    }
                }
            }

            Intrinsics.throwUninitializedPropertyAccessException("controller");

            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mBinding");

        throw null;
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

    /** The default value the click dispatcher reads before it handles the dialog's click. */
    public static final int DEFAULT_VALUE = 0;
}
