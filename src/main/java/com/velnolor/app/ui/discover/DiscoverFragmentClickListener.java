/*
 * Dispatches clicks on the Discover screen by a fixed action code. Code 0 opens search, and 1
 * opens search and records a featured-search event. Code 2 hands off to runGuarded with a "home"
 * tag, and any other code opens rewards and records a reward-click event. Analytics go to the
 * Facebook logger and to the Firebase instance held by the tracker; both are static fields on
 * SensorsAnalytics and must be initialised beforehand. Every branch ends by reporting the click to
 * Sensors auto-tracking.
 */
package com.velnolor.app.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.facebook.appevents.AppEventsLogger;
import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.rewards.RewardsActivity;
import com.velnolor.app.ui.search.SearchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.platform_google.AnalyticsTracker;

import kotlin.Pair;

public final class DiscoverFragmentClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance; values above 2, and negative values, fall into the rewards
     * branch.
     */
    public final int action;
    public final DiscoverFragment owner;

    public DiscoverFragmentClickListener(DiscoverFragment discoverFragment, int i) {
        this.action = i;
        this.owner = discoverFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DiscoverFragment fragment = this.owner;
        switch (i) {
            case 0:
                int searchDefaultIndex = DiscoverFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(fragment, "this$0");
                EmailLoginCompanion searchLauncher = SearchActivity.Companion;
                // requireContext throws if the fragment is not attached, so this listener must
                // only fire while the fragment is attached.
                Context context = fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(context, "requireContext(...)");
                searchLauncher.start(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                int featuredDefaultIndex = DiscoverFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(fragment, "this$0");
                EmailLoginCompanion featuredSearchLauncher = SearchActivity.Companion;
                Context featuredContext = fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(featuredContext, "requireContext(...)");
                // Search is launched before the analytics fields are checked. An uninitialised
                // logger therefore still opens search, but then throws and skips the tracking
                // call.
                featuredSearchLauncher.start(featuredContext);
                AppEventsLogger featuredLogger = SensorsAnalytics.mFbLogger;
                if (featuredLogger == null) {
                    ModelMappersKt.throwUninitializedProperty("mFbLogger");
                    throw null;
                }
                // The same "position"="featured" parameter goes to both services, under the
                // Facebook name fb_mobile_search and the Firebase name search.
                featuredLogger.logEvent("fb_mobile_search", BundleKt.bundleOf(new Pair<>("position", "featured")));
                AnalyticsTracker featuredTracker = SensorsAnalytics.mAnalytics;
                if (featuredTracker == null) {
                    ModelMappersKt.throwUninitializedProperty("mAnalytics");
                    throw null;
                }
                Bundle featuredBundle = BundleKt.bundleOf(new Pair<>("position", "featured"));
                featuredTracker.firebaseAnalytics.logEvent(featuredBundle, "search");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                int homeDefaultIndex = DiscoverFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(fragment, "this$0");
                // Passes the fragment, a null argument, the "home" tag, a
                // FeaturedNotificationClick built on this fragment, and 1; runGuarded decides what
                // runs and when.
                BaseBindingFragment.runGuarded(fragment, null, "home", new FeaturedNotificationClick(fragment), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int rewardsDefaultIndex = DiscoverFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(fragment, "this$0");
                int rewardsCompanion = RewardsActivity.DEFAULT_CODE;
                Context rewardsContext = fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(rewardsContext, "requireContext(...)");
                // The intent comes from EmailPageConfig.createIntent and is started from the
                // fragment; the logging below happens only after the launch.
                fragment.startActivity(EmailPageConfig.createIntent(rewardsContext));
                AppEventsLogger rewardsLogger = SensorsAnalytics.mFbLogger;
                if (rewardsLogger == null) {
                    ModelMappersKt.throwUninitializedProperty("mFbLogger");
                    throw null;
                }
                // Both services receive the event name earn_reward_click with the same position
                // parameter.
                rewardsLogger.logEvent("earn_reward_click", BundleKt.bundleOf(new Pair<>("position", " menu")));
                AnalyticsTracker rewardsTracker = SensorsAnalytics.mAnalytics;
                if (rewardsTracker == null) {
                    ModelMappersKt.throwUninitializedProperty("mAnalytics");
                    throw null;
                }
                Bundle rewardsBundle = BundleKt.bundleOf(new Pair<>("position", " menu"));
                rewardsTracker.firebaseAnalytics.logEvent(rewardsBundle, "earn_reward_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
