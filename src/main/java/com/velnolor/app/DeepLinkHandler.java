/*
 * Receives deferred links from two SDK callbacks and hands them to the application. The app-links
 * callback adds fixed query parameters to the target URI, saves channel "11000", and routes the
 * URI. The deep-link listener reads the link value, media source and deferred flag and passes them
 * to handleOneLink.
 */
package com.velnolor.app;

import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.util.ModelMappersKt;
import group.deny.velnolor.injection.InstallInfo;

public final class DeepLinkHandler implements com.facebook.applinks.AppLinkData.CompletionHandler, DeepLinkListener {
    public final VelnoLorApplication application;

    public DeepLinkHandler(VelnoLorApplication velnoLorApplication) {
        this.application = velnoLorApplication;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(com.facebook.applinks.AppLinkData result) {
        int code = VelnoLorApplication.defaultCode;
        VelnoLorApplication velnoLorApplication = this.application;
        ModelMappersKt.requireParameterNotNull(velnoLorApplication, "this$0");
        // A null result, or one without a target URI, ends here and routes nothing.
        Uri uri = result != null ? result.getTargetUri() : null;
        if (uri == null) {
            return;
        }
        String queryParameter = uri.getQueryParameter("refer");
        // source_page takes refer unless it is missing or blank. For example, refer "promo" gives
        // source_page=promo, and refer "  " gives ddl_fb.
        Uri target = uri.buildUpon().appendQueryParameter("shield", "true").appendQueryParameter("auto_add_library", "true").appendQueryParameter("ddl_type", "ddl_type_fb").appendQueryParameter("source_page", queryParameter == null || kotlin.text.StringsKt.isBlank(queryParameter) ? "ddl_fb" : queryParameter).build();
        InstallInfo.saveChannel(velnoLorApplication.getApplicationContext(), "11000", "");
        // Routed through the application's deepLinkHandler field.
        velnoLorApplication.deepLinkHandler.route(target);
    }

    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        int code = VelnoLorApplication.defaultCode;
        VelnoLorApplication velnoLorApplication = this.application;
        ModelMappersKt.requireParameterNotNull(velnoLorApplication, "this$0");
        ModelMappersKt.requireParameterNotNull(deepLinkResult, "it");
        DeepLink deepLink = deepLinkResult.getDeepLink();
        if (deepLink == null) {
            return;
        }
        // Missing values become empty strings, and a missing deferred flag counts as false.
        String stringValue = deepLink.getStringValue("af_ddl");
        if (stringValue == null) {
            stringValue = "";
        }
        Boolean isDeferred = deepLink.isDeferred();
        if (isDeferred == null) {
            isDeferred = Boolean.FALSE;
        }
        ModelMappersKt.requireNotNullValue(isDeferred);
        boolean booleanValue = isDeferred.booleanValue();
        String deepLinkValue = deepLink.getDeepLinkValue();
        if (deepLinkValue == null) {
            deepLinkValue = "";
        }
        String mediaSource = deepLink.getMediaSource();
        if (mediaSource == null) {
            mediaSource = "";
        }
        deepLink.getMediaSource();
        // A non-empty deep link value wins and keeps its own deferred flag. Otherwise af_ddl is
        // used only when it is non-empty and the link is deferred; anything else is dropped.
        if (deepLinkValue.length() > 0) {
            velnoLorApplication.handleOneLink(deepLinkValue, mediaSource, booleanValue);
        } else if (stringValue.length() <= 0 || !booleanValue) {
        } else {
            String decode;
            try {
                // af_ddl is URL-decoded as UTF-8, so "a%2Fb" becomes "a/b". A malformed escape
                // throws IllegalArgumentException, and the link is dropped.
                decode = URLDecoder.decode(stringValue, java.nio.charset.StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return;
            }
            ModelMappersKt.requireNotNullNamed(decode, "decode(...)");
            // Passed as deferred because this branch is reached only for deferred links.
            velnoLorApplication.handleOneLink(decode, mediaSource, true);
        }
    }
}
