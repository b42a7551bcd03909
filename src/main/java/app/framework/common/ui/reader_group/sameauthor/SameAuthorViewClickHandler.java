/*
 * Handles two clicks on the same-author screen: kind 0 closes the host activity with its exit
 * transition, and any other kind reloads the author's other books and shows the refresh spinner.
 * Both branches report the click to the autotrack helper only after acting.
 */
package app.framework.common.ui.reader_group.sameauthor;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import databinding.SameAuthorListFragBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SameAuthorViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final SameAuthorFragment fragment;

    public SameAuthorViewClickHandler(SameAuthorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    int defaultIndex = SameAuthorFragment.DEFAULT_INDEX;
                    SameAuthorFragment sameAuthorFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(sameAuthorFragment, "this$0");
                    // requireActivity throws if the fragment is not attached to an activity, so
                    // this click must arrive while it is.
                    ActivityCompat.finishAfterTransition(sameAuthorFragment.requireActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    int defaultIndex = SameAuthorFragment.DEFAULT_INDEX;
                    SameAuthorFragment sameAuthorFragment = this.fragment;
                    // Starts the load first, then sets the spinner on; the binding must be
                    // non-null or checkNotNull throws.
                    Intrinsics.checkNotNullParameter(sameAuthorFragment, "this$0");
                    ((SameAuthorViewModel) sameAuthorFragment.viewModel.getValue()).loadOtherBooks();
                    androidx.viewbinding.ViewBinding binding = sameAuthorFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((SameAuthorListFragBinding) binding).refreshLayout.setRefreshing(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
