/*
 * Reports a failure on the rewards screen: it closes the loading dialog when an offerwall load is
 * in progress and the dialog is still showing, then shows a generic error toast.
 */
package com.velnolor.app.ui.rewards;

import android.content.Context;

import app.util.UiUtils;
import com.velnolor.app.R;

public final class ShowErrorRunnable implements Runnable {
    public final RewardsFragment fragment;

    public ShowErrorRunnable(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final RewardsFragment fragment = this.fragment;

        if (fragment.offerwallLoading) {
            if (fragment.getLoadingDialog().isShowing()) {
                fragment.getLoadingDialog().dismiss();
            }
        }

        // requireContext throws IllegalStateException if the fragment is detached when this runs.
        Context context = fragment.requireContext();

        UiUtils.showToast(context, fragment.getString(R.string.something_went_wrong));
    }
}
