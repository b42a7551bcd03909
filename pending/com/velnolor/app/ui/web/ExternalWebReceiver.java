/*
 * Handles broadcasts on behalf of an ExternalWebFragment, and the type field picks one behaviour
 * per instance. Type 0 reloads the fragment's url. Type 1 completes a pending purchase callback.
 * Other types reload the WebView when a different fragment sent the broadcast. Each branch first
 * reports the receipt to the analytics tracker and then acts only through the fragment's fields.
 * The purchase branch relies on fragment.extraHeaders mapping a sku to a callback name, which is
 * answered through the fragment's WebCallbackSender.
 */
package com.velnolor.app.ui.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.databinding.WebViewBinding;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.webbridge.WebCallbackSender;

public final class ExternalWebReceiver extends BroadcastReceiver {
    // 0 reloads the current url, 1 reports a purchased sku to its pending callback,
    // any other value reloads the page unless this fragment sent the broadcast
    public final int type;
    public final ExternalWebFragment fragment;

    public ExternalWebReceiver(ExternalWebFragment externalWebFragment, int type) {
        this.type = type;
        this.fragment = externalWebFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int type = this.type;
        ExternalWebFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                Intrinsics.checkNotNullParameter(context, "context");
                int requestCode = ExternalWebFragment.requestCode;
                String url = fragment.url;
                // A url that was never set throws the uninitialized-property exception for mUrl
                // instead of loading anything.
                if (url == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUrl");
                    throw null;
                }
                fragment.loadUrl(url);
                return;
            }
            case 1:
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                Intrinsics.checkNotNullParameter(context, "context");
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("sku");
                    if (stringExtra != null) {
                        // Here extraHeaders serves as a sku-to-callback map, and a sku with no
                        // entry is ignored.
                        String callback = (String) fragment.extraHeaders.get(stringExtra);
                        if (callback != null) {
                            WebCallbackSender bridgeWrapper = fragment.webViewDelegate;
                            // webViewDelegate must be set by this point, otherwise the mDelegate
                            // exception is thrown.
                            if (bridgeWrapper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mDelegate");
                                throw null;
                            }
                            // The page receives the event named by the stored callback, with the
                            // payload {"sku": <sku>}.
                            bridgeWrapper.sendEvent(callback, new JSONObject(MapsKt.mapOf(new Pair("sku", stringExtra))));
                            // Removing the entry after sending makes each callback fire at most
                            // once per sku, so a repeated broadcast for the same sku finds
                            // nothing.
                            String name = (String) fragment.extraHeaders.remove(stringExtra);
                        }
                    } else {
                        return;
                    }
                }
                return;
            default:
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                Intrinsics.checkNotNullParameter(context, "context");
                // The sender extra holds the hash code of the fragment that broadcast, and a match
                // skips reloading that fragment's own page. A missing extra reads as 0.
                if (intent != null && intent.getIntExtra("sender", 0) != fragment.hashCode()) {
                    int requestCode = ExternalWebFragment.requestCode;
                    ViewBinding viewBinding = fragment.binding;
                    // The binding must exist here; checkNotNull throws if the fragment's view is
                    // already destroyed.
                    Intrinsics.checkNotNull(viewBinding);
                    ((WebViewBinding) viewBinding).webView.reload();
                    return;
                }
                return;
        }
    }
}
