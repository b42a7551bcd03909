/*
 * Dispatches clicks on the profile screen, with the integer kind fixed at construction choosing
 * what a click does, so one class serves several buttons. Kind 0 launches the fragment's image
 * picker, kind 1 opens either the login screen or the nickname screen, and kind 2 opens reading
 * preferences and logs the click. Any other kind finishes the host activity. Every branch then
 * hands the view to SensorsDataAutoTrackHelper.trackViewOnClick before returning.
 */
package com.velnolor.app.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.activity.result.l_2;

import com.facebook.appevents.AppEventsLogger;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.login.LoginActivity;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.login.email.LoginIntents;
import com.velnolor.app.ui.profile.nickname.NickNameActivity;
import com.velnolor.app.ui.reading_preference.ReadingPreferenceActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.velnolor.injection.AppInjection;
import group.deny.platform_google.AnalyticsTracker;
import media.MediaType;
import app.tagged.TaggedDelegate;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 have their own branches in onClick; every other value, negatives included,
     * takes the default branch.
     */
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ProfileFragment.DEFAULT_INDEX;
                ProfileFragment profileFragment = this.fragment;
                MediaType mediaType = MediaType.INSTANCE;
                TaggedDelegate taggedDelegate = new TaggedDelegate(1);
                taggedDelegate.payload = mediaType;
                // The picker request carries MediaType.INSTANCE and is handed to the fragment's
                // imagePickerLauncher; the picked Uri comes back to the picker's result callback.
                l_2 request = new l_2();
                request.a = mediaType;
                profileFragment.imagePickerLauncher.a(request);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                int i2 = ProfileFragment.DEFAULT_INDEX;
                ProfileFragment profileFragment2 = this.fragment;
                // A cache size of 0 sends the user to login through
                // LoginActivity.loginDialogConfig; any non-zero size opens NickNameActivity
                // through its companion launcher.
                if (AppInjection.getCacheSize() == 0) {
                    ChapterNavigator chapterNavigator = LoginActivity.loginDialogConfig;
                    Context requireContext = profileFragment2.requireContext();
                    chapterNavigator.start(requireContext);
                } else {
                    LoginIntents loginIntents = NickNameActivity.companion;
                    Context requireContext2 = profileFragment2.requireContext();
                    loginIntents.start(requireContext2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                int i3 = ProfileFragment.DEFAULT_INDEX;
                ProfileFragment profileFragment3 = this.fragment;
                EmailPageConfig emailPageConfig = ReadingPreferenceActivity.companion;
                Context requireContext3 = profileFragment3.requireContext();
                emailPageConfig.start(requireContext3);
                // The same event name, "reading_pref_click", goes to both the Facebook logger and
                // Firebase, so a rename must be made in both calls.
                AppEventsLogger fbLogger = SensorsAnalytics.fbLogger;
                fbLogger.logEvent("reading_pref_click");
                AnalyticsTracker analyticsTracker = SensorsAnalytics.analytics;
                analyticsTracker.firebaseAnalytics.logEvent(null, "reading_pref_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int i4 = ProfileFragment.DEFAULT_INDEX;
                ProfileFragment profileFragment4 = this.fragment;
                // Finishing the activity needs the fragment to be attached, because
                // requireActivity throws otherwise.
                profileFragment4.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
