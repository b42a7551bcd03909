/*
 * Handles taps on the privacy dialog's two buttons, choosing the action by the index given at
 * construction. Both branches dismiss the dialog first. Then, if the fragment has a handler, they
 * report true for index 0 or false for any other index. Every click is then recorded with the
 * Sensors auto-track helper.
 */
package com.velnolor.app.ui.splash;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PrivacyClickListener
implements View.OnClickListener {
    /**
     * Fixed for each instance: the fragment creates one listener with 0 and one with 1.
     */
    public final int index;
    public final PrivacyAgreementFragment fragment;

    public PrivacyClickListener(PrivacyAgreementFragment privacyAgreementFragment, int index) {
        this.index = index;
        this.fragment = privacyAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        int resultCode;
        int clickIndex = this.index;
        PrivacyAgreementFragment privacyAgreementFragment = this.fragment;
        // index 0 accepts the agreement, any other index declines it
        switch (clickIndex) {
            default: {
                resultCode = PrivacyAgreementFragment.DEFAULT_RESULT;
                privacyAgreementFragment.dismiss();
                SplashPrivacyHandler splashPrivacyHandler = privacyAgreementFragment.listener;
                // The dialog is already dismissed, so a missing handler leaves it closed with no
                // further action.
                if (splashPrivacyHandler == null) break;
                splashPrivacyHandler.handlePrivacyChoice(false);
                break;
            }
            case 0: {
                resultCode = PrivacyAgreementFragment.DEFAULT_RESULT;
                privacyAgreementFragment.dismiss();
                SplashPrivacyHandler splashPrivacyHandler = privacyAgreementFragment.listener;
                if (splashPrivacyHandler == null) break;
                splashPrivacyHandler.handlePrivacyChoice(true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick((View)view);
    }
}
