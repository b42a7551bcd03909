package app.webbridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import parser.ChapterContentParser;

import kotlin.jvm.internal.Intrinsics;

public final class WebCallbackSender {
    public final WeakReference<WebView> viewRef;

    public WebCallbackSender(WebView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Passes {name, params} as JSON to the page's callbackHandler, if the view still exists.
     */
    public final void sendEvent(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebView webView = (WebView) this.viewRef.get();
        if (webView == null) {
            return;
        }
        String json = event.toString();
        Intrinsics.checkNotNullExpressionValue(json, "json.toString()");
        ChapterContentParser.invokeJsFunction(webView, "callbackHandler", json);
    }

    /** Tells the page it finished loading. */
    public final void eventOnReady() {
        sendEvent("onReady", new JSONObject());
    }

    /** Hands the back button to the page, which decides whether to go back or close. */
    public final void eventOnBackPressed() {
        sendEvent("onBackPressed", new JSONObject());
    }
}
