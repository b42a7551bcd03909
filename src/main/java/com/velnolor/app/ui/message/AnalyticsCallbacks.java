/*
 * Bundles four callbacks behind one object, and the int mode fixed at construction picks the
 * branch wherever a method has more than one. The callbacks are Epoxy span sizing, an RxJava
 * mapping from a failure to an error resource, the dynamic super properties the Sensors Data SDK
 * attaches to events, and a filter on screen-view events; the methods share no other state.
 */
package com.velnolor.app.ui.message;

import com.airbnb.epoxy.EpoxyModel;
import com.velnolor.app.ui.vip.VipController;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import io.reactivex.functions.Function;

import group.deny.velnolor.injection.AppInjection;

import kotlin.collections.EmptyList;

import org.json.JSONObject;
import app.util.ModelMappersKt;

public final class AnalyticsCallbacks implements Function, EpoxyModel.SpanSizeOverrideCallback, SensorsDataDynamicSuperProperties, SensorsDataTrackEventCallBack {
    public final int mode;

    public AnalyticsCallbacks(int mode) {
        this.mode = mode;
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Mode 15 uses the default lookup; every other mode falls through to spanSize2Lookup.
        switch (mode) {
            case 15:
                return VipController.defaultSpanSizeLookup(totalSpanCount, position, itemCount);
            default:
                return VipController.spanSize2Lookup(totalSpanCount, position, itemCount);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 6 ignores the input and yields an empty list; any other mode treats the input as a
        // Throwable, so a non-Throwable input fails the cast.
        switch (mode) {
            case 6:
                return EmptyList.INSTANCE;
            default: {
                Throwable e = (Throwable) obj;
                return resource.Resource.Companion.error(ModelMappersKt.toResolvedError(e).getCode(), ModelMappersKt.toResolvedError(e).getDesc());
            }
        }
    }

    @Override
    public JSONObject getDynamicSuperProperties() {
        try {
            JSONObject parm = new JSONObject();
            parm.put("$app_name", "VelnoLor");

            // User Info
            parm.put("is_vip", AppInjection.store.isMigrated);
            parm.put("is_login", AppInjection.getCacheSize() > 0);

            // Settings Info
            parm.put("app_language", AppInjection.getLanguageTag());

            // Channel
            parm.put("market", "google");
            parm.put("channel_fc", "1");
            return parm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws, in which case the caller receives null
        // instead of a properties object.
        return null;
    }

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        if (eventName.equals("$AppViewScreen")) {
            String url = eventProperties.optString("$url");
            // optString returns an empty string when $url is absent, so a missing URL and one
            // containing a dot both drop the event by returning false; every other event passes.
            if (url.length() == 0 || kotlin.text.StringsKt.contains(url, ".", false)) {
                return false;
            }
        }
        return true;
    }

}
