/*
 * Handles clicks for NotificationFragment, choosing one of several actions by the $id fixed at
 * construction. Ids 0 to 3 start an activity through the fragment's resultLauncher with an intent
 * from createIntent. Id 4 triggers the host activity's back handling, and 5 or any other id hides
 * the status layout, resets the view model's pager and reloads. Each branch reports the click to
 * SensorsDataAutoTrackHelper only after its action completes. A branch that needs resultLauncher
 * or stateHelper throws UninitializedPropertyAccessException when that field was never set, and
 * then the click is not tracked.
 */
package com.velnolor.app.ui.message;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.layout.StatusLayoutController;

public final class NotificationFragmentClickListener implements View.OnClickListener {
    public final int $id;
    public final NotificationFragment this$0;

    @Override
    public final void onClick(final View view) {
        // The argument to createIntent is not $id itself: id 0 passes 1, 1 passes 3, 2 passes 4
        // and 3 passes 5. For example, $id 2 launches createIntent(4).
        switch (this.$id) {
           case 0: {
               final NotificationFragment this$0 = this.this$0;
               int defaultInt = NotificationFragment.defaultInt;
               Intrinsics.checkNotNullParameter(this$0, "this$0");
               ActivityResultLauncher resultLauncher = this$0.resultLauncher;
               // resultLauncher is null until the fragment assigns it, so a click before that
               // throws instead of launching anything.
               if (resultLauncher != null) {
                   resultLauncher.launch(this$0.createIntent(1));
               } else {
                   // This call always throws, so the throw below it is never reached; the message
                   // names registerForActivityResult, not the field.
                   Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                   throw null;
               }
               // Tracking happens after the launch, so a click that threw above is never recorded.
               SensorsDataAutoTrackHelper.trackViewOnClick(view);
           }
            break;
            case 1: {
                final NotificationFragment this$2 = this.this$0;
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                ActivityResultLauncher resultLauncher = this$2.resultLauncher;
                if (resultLauncher != null) {
                    resultLauncher.launch(this$2.createIntent(3));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                    throw null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
            case 2: {
                final NotificationFragment this$3 = this.this$0;
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                ActivityResultLauncher resultLauncher = this$3.resultLauncher;
                if (resultLauncher != null) {
                    resultLauncher.launch(this$3.createIntent(4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                    throw null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
            case 3: {
                final NotificationFragment this$4 = this.this$0;
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                ActivityResultLauncher resultLauncher = this$4.resultLauncher;
                if (resultLauncher != null) {
                    resultLauncher.launch(this$4.createIntent(5));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                    throw null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
            case 4: {
                final NotificationFragment this$5 = this.this$0;
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                this$5.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
            case 5: {
                final NotificationFragment this$6 = this.this$0;
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this$6, "this$0");
                StatusLayoutController stateHelper = this$6.stateHelper;
                if (stateHelper != null) {
                    // The order is fixed: the status view is hidden first, then pager.reset() runs
                    // before refresh(false), so the reload works against a freshly reset pager.
                    stateHelper.hideStatus();
                    NotificationViewModel viewModel = this$6.getViewModel();
                    viewModel.pager.reset();
                    viewModel.refresh(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
            // Any $id outside 0 to 5 behaves exactly like 5.
            default: {
                final NotificationFragment this$7 = this.this$0;
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this$7, "this$0");
                StatusLayoutController stateHelper = this$7.stateHelper;
                if (stateHelper != null) {
                    stateHelper.hideStatus();
                    NotificationViewModel viewModel = this$7.getViewModel();
                    viewModel.pager.reset();
                    viewModel.refresh(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
        }
    }

    /**
     * $id comes last in this constructor, unlike NotificationItemClickListener, which takes it
     * first.
     */
    public NotificationFragmentClickListener(final NotificationFragment this$0, final int $id) {
        this.this$0 = this$0;
        this.$id = $id;
    }
}
