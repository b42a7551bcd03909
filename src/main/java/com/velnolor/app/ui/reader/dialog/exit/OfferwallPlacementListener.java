/*
 * Receives Tapjoy placement events for one of two fragments, chosen by the index given at
 * construction: 0 treats the fragment as an ExitGetVouchersDialog, any other value as a
 * RewardsFragment. The cast is made inside each callback, so a mismatched pair fails with
 * ClassCastException on the first event that uses the fragment. Both paths follow one cycle: a
 * fragment flag (isOfferwallReady or offerwallLoading) marks a waiting user; onContentReady then
 * hides the loading dialog and shows the offerwall; onContentShow clears the flag and tints the
 * status bar; onContentDismiss restores the bar and requests fresh content. Request results are
 * posted to the activity's UI thread. Click, purchase and reward events only pass their arguments
 * to requireParameterNotNull.
 */
package com.velnolor.app.ui.reader.dialog.exit;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.tasks.RunnableDispatcher;
import app.util.ModelMappersKt;
import com.velnolor.app.R;
import com.velnolor.app.ui.rewards.RewardsFragment;
import com.velnolor.app.ui.rewards.ShowErrorRunnable;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import kotlin.jvm.functions.Function0;

public final class OfferwallPlacementListener implements TJPlacementListener {
    /**
     * 0 selects the ExitGetVouchersDialog path; every other value selects the RewardsFragment
     * path.
     */
    public final int caseIndex;
    /**
     * Held as the common Fragment type and cast to the concrete class inside each branch.
     */
    public final Fragment fragment;

    public OfferwallPlacementListener(Fragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(TJPlacement placement) {
        switch (this.caseIndex) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                return;
        }
    }

    @Override
    public final void onContentDismiss(TJPlacement placement) {
        int i = this.caseIndex;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ExitGetVouchersDialog exitGetVouchersDialog = (ExitGetVouchersDialog) fragment;
                Activity activity = exitGetVouchersDialog.getActivity();
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    // Colour 0 is fully transparent ARGB (0x00000000), undoing the colour set in
                    // onContentShow; a detached fragment has no activity, so this step is skipped.
                    window.setStatusBarColor(0);
                }
                // Preloads the next offerwall so that a later click in ExitDialogClickListener can
                // find isContentReady true and show it without the loading dialog.
                placement.requestContent();
                // Only the dialog path has a completion hook; it runs after the new request has
                // been issued and may be null.
                Function0 callback = exitGetVouchersDialog.onCompleteCallback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                RewardsFragment rewardsFragment = (RewardsFragment) fragment;
                Activity activity2 = rewardsFragment.getActivity();
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                if (window2 != null) {
                    window2.setStatusBarColor(0);
                }
                // The rewards path also preloads content, but it has no completion callback.
                placement.requestContent();
                return;
        }
    }

    @Override
    public final void onContentReady(TJPlacement placement) {
        int i = this.caseIndex;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ExitGetVouchersDialog exitGetVouchersDialog = (ExitGetVouchersDialog) fragment;
                // A ready event from the preload in onContentDismiss arrives after onContentShow
                // has cleared the flag, so it is ignored and the content stays cached for the next
                // click.
                if (exitGetVouchersDialog.isOfferwallReady) {
                    if (exitGetVouchersDialog.getLoadingDialog().isShowing()) {
                        exitGetVouchersDialog.getLoadingDialog().dismiss();
                    }
                    TJPlacement offerwallPlacement = exitGetVouchersDialog.offerwallPlacement;
                    if (offerwallPlacement != null) {
                        offerwallPlacement.showContent();
                        // The exit dialog is closed once the offerwall is shown. The rewards path
                        // below shows content without dismissing anything.
                        exitGetVouchersDialog.dismiss();
                        return;
                    }
                    ModelMappersKt.throwUninitializedProperty("mOfferwallPlacement");
                    throw null;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                RewardsFragment rewardsFragment = (RewardsFragment) fragment;
                // Same gate as the dialog path, but keyed on offerwallLoading; onContentShow
                // resets it to false.
                if (rewardsFragment.offerwallLoading) {
                    if (rewardsFragment.getLoadingDialog().isShowing()) {
                        rewardsFragment.getLoadingDialog().dismiss();
                    }
                    // Uses the placement passed to the callback rather than a stored field, so no
                    // uninitialized-property check is needed here.
                    placement.showContent();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onContentShow(TJPlacement placement) {
        int i = this.caseIndex;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ExitGetVouchersDialog exitGetVouchersDialog = (ExitGetVouchersDialog) fragment;
                Activity activity = exitGetVouchersDialog.getActivity();
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    // The status bar turns black while the offerwall covers the dialog path; the
                    // rewards path uses white instead.
                    window.setStatusBarColor(ContextCompat.getColor(exitGetVouchersDialog.requireActivity(), R.color.black));
                }
                // Clearing the flag here, rather than in onContentReady, also covers content shown
                // directly from the click handler.
                exitGetVouchersDialog.isOfferwallReady = false;
                // Dismissed without an isShowing check, unlike onContentReady.
                exitGetVouchersDialog.getLoadingDialog().dismiss();
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                RewardsFragment rewardsFragment = (RewardsFragment) fragment;
                Activity activity2 = rewardsFragment.getActivity();
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                if (window2 != null) {
                    window2.setStatusBarColor(ContextCompat.getColor(rewardsFragment.requireActivity(), R.color.white));
                }
                rewardsFragment.offerwallLoading = false;
                rewardsFragment.getLoadingDialog().dismiss();
                return;
        }
    }

    @Override
    public final void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        switch (this.caseIndex) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ModelMappersKt.requireParameterNotNull(request, "request");
                ModelMappersKt.requireParameterNotNull(productId, "productId");
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ModelMappersKt.requireParameterNotNull(request, "request");
                ModelMappersKt.requireParameterNotNull(productId, "productId");
                return;
        }
    }

    @Override
    public final void onRequestFailure(TJPlacement placement, TJError error) {
        int i = this.caseIndex;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ModelMappersKt.requireParameterNotNull(error, "error");
                ExitGetVouchersDialog exitGetVouchersDialog = (ExitGetVouchersDialog) fragment;
                Activity activity = exitGetVouchersDialog.getActivity();
                // When the fragment is detached, getActivity returns null and the failure is
                // dropped without any UI.
                if (activity != null) {
                    activity.runOnUiThread(new RunnableDispatcher(exitGetVouchersDialog, 27));
                    return;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ModelMappersKt.requireParameterNotNull(error, "error");
                Activity activity2 = ((RewardsFragment) fragment).getActivity();
                if (activity2 != null) {
                    // The rewards path hands the failure to ShowErrorRunnable on the UI thread; it
                    // is likewise dropped when no activity is attached.
                    activity2.runOnUiThread(new ShowErrorRunnable((RewardsFragment) fragment));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRequestSuccess(TJPlacement placement) {
        int i = this.caseIndex;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                placement.getName();
                placement.isContentAvailable();
                ExitGetVouchersDialog exitGetVouchersDialog = (ExitGetVouchersDialog) fragment;
                Activity activity = exitGetVouchersDialog.getActivity();
                if (activity != null) {
                    // The same dialog and placement go into an OfferwallShowTask (tag 24) on the
                    // UI thread; without an attached activity nothing is posted.
                    activity.runOnUiThread(new OfferwallShowTask(24, exitGetVouchersDialog, placement));
                    return;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                placement.isContentAvailable();
                placement.isContentReady();
                RewardsFragment rewardsFragment = (RewardsFragment) fragment;
                Activity activity2 = rewardsFragment.getActivity();
                if (activity2 != null) {
                    // The rewards path posts an OfferwallShowTask with tag 25 and the
                    // RewardsFragment.
                    activity2.runOnUiThread(new OfferwallShowTask(25, rewardsFragment, placement));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        switch (this.caseIndex) {
            case 0:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ModelMappersKt.requireParameterNotNull(request, "request");
                ModelMappersKt.requireParameterNotNull(itemId, "itemId");
                return;
            default:
                ModelMappersKt.requireParameterNotNull(placement, "placement");
                ModelMappersKt.requireParameterNotNull(request, "request");
                ModelMappersKt.requireParameterNotNull(itemId, "itemId");
                return;
        }
    }
}
