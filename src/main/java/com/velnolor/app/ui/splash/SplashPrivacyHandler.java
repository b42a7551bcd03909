/*
 * Acts on the privacy choice made in the splash dialog. Declining just finishes the splash
 * activity. Accepting enqueues a report with an empty map and records the app language in
 * analytics. It then starts install attribution through either the Play install referrer or a
 * clipboard check, and finally opens the main screen and finishes the splash activity. Checked
 * exceptions raised along the way, such as from JSONObject.put, escape unchecked through rethrow.
 */
package com.velnolor.app.ui.splash;

import android.content.Context;
import android.content.Intent;

import com.android.installreferrer.api.InstallReferrerClient;
import com.velnolor.app.ui.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.app.util.LocaleUtils;
import group.deny.attribution.AttributionManager;
import group.deny.attribution.InstallReferrerHandler;
import group.deny.velnolor.injection.AppInjection;

import app.work.support.WorkerUtils;

import java.util.Set;


import org.json.JSONObject;

public final class SplashPrivacyHandler {
    public final SplashActivity activity;

    public SplashPrivacyHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void handlePrivacyChoice(boolean accepted) {
        try {
            SplashActivity splashActivity = this.activity;
            if (accepted) {
                WorkerUtils.enqueueAdCovertReport(kotlin.collections.MapsKt.emptyMap());
                Set languages = LocaleUtils.SIMPLIFIED_CHINESE_COUNTRIES;
                String language = AppInjection.getLanguageTag();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("app_first_language", language);
                SensorsDataAPI sensorsDataAPI = SensorsAnalytics.sensorsApi;
                if (sensorsDataAPI != null) {
                    // profileSetOnce stores the first language in the user profile; when the
                    // analytics API is not set up this step is skipped, but setAppLanguage still
                    // runs.
                    sensorsDataAPI.profileSetOnce(jSONObject);
                }
                SensorsAnalytics.setAppLanguage(language);
                int availability = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(splashActivity);
                AttributionManager attributionManager = (AttributionManager) AttributionManager.instance.getValue();
                // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when Play
                // services are usable. On a device without them the code is nonzero, so available
                // becomes 0 and attribution falls back to the clipboard check.
                int available = availability == 0 ? 1 : 0;
                if (available == 0) {
                    attributionManager.checkClipboard("velnolor:");
                } else {
                    Context context = attributionManager.context;
                    InstallReferrerClient installReferrerClient = InstallReferrerClient.newBuilder(context).build();
                    try {
                        // The referrer connection reports back through InstallReferrerHandler,
                        // which gets both the client and the manager; a failure to start is
                        // swallowed so that navigation still goes ahead.
                        installReferrerClient.startConnection(new InstallReferrerHandler(installReferrerClient, attributionManager));
                    }
                    catch (Exception exception) {
                        exception.getMessage();
                    }
                }
                // MainActivity receives the extra first set to false; finishing afterwards takes
                // the splash screen off the back stack.
                Intent intent = new Intent((Context)splashActivity, MainActivity.class).putExtra("first", false);
                splashActivity.startActivity(intent);
                splashActivity.finish();
            } else {
                splashActivity.finish();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
