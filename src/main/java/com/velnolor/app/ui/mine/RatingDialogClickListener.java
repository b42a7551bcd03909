/*
 * One listener class serves all three rating-dialog buttons, with
 * RatingDialogFragment.onViewCreated choosing the id per button. Every branch performs its action,
 * dismisses the dialog and then reports the click through SensorsDataAutoTrackHelper.
 */
package com.velnolor.app.ui.mine;

import android.content.Context;
import android.view.View;

import app.update.MiscUtils;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.login.LoginActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.velnolor.injection.AppInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of the rating dialog: 0 rates in the store, 1 leaves a suggestion, anything else closes.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final int id;
    public final RatingDialogFragment fragment;

    public RatingDialogClickListener(RatingDialogFragment ratingDialogFragment, int i) {
        this.id = i;
        this.fragment = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment fragment = this.fragment;
        switch (this.id) {
            case 0: {
                int defaultIndex = RatingDialogFragment.DEFAULT_INDEX;
                // Passes the app's own package name and the Play Store package, so the listing
                // asked for is this app's.
                MiscUtils.openStoreListing(fragment.requireContext(), fragment.requireContext().getPackageName(), "com.android.vending");
                // dismiss() runs last in every branch. Only the click tracking follows it.
                fragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                int defaultIndex = RatingDialogFragment.DEFAULT_INDEX;
                Function0<Unit> function = new RatingDialogInitViewAction(fragment);
                // A suggestion needs a signed-in user, otherwise the login screen is opened
                if (AppInjection.getCacheSize() > 0) {
                    function.invoke();
                } else {
                    // The context is taken while the dialog is still open, before the dismiss
                    // below runs.
                    ChapterNavigator navigator = LoginActivity.loginDialogConfig;
                    Context context = fragment.requireContext();
                    // With a cache size of 0 the login screen is started and the suggestion action
                    // is dropped; after signing in the user has to open the dialog and tap
                    // suggesting again.
                    navigator.start(context);
                }
                fragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Id 2, the close button, lands here, as does any other id.
            default: {
                int defaultIndex = RatingDialogFragment.DEFAULT_INDEX;
                fragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
