/*
 * Stand-in for the AppsFlyer attribution SDK's entry point (com.appsflyer:af-android-sdk, served,
 * but it loads code at run time that can't load on this host, and its start then ends the app).
 * Attribution can't run here: it takes the app's events and keeps them (events), and hands the
 * listeners no conversion data or deep link unless a test gives one (conversionData, deepLink)
 * before the app starts it.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The events logged so far: {event name, its values}. */
    public final List<Object[]> events = new ArrayList<>();
    /** What start hands the conversion listener, when a test sets it; none by default. */
    public Map<String, Object> conversionData;
    /** What start hands the deep-link listener, when a test sets it; none by default. */
    public DeepLinkResult deepLink;

    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void start(Context context) {
        if (conversionData != null && conversionListener != null) {
            conversionListener.onConversionDataSuccess(conversionData);
        }
        if (deepLink != null && deepLinkListener != null) {
            deepLinkListener.onDeepLinking(deepLink);
        }
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Object[]{eventName, eventValues});
    }
}
