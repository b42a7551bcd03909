package parser;

import android.webkit.WebView;

/**
 * Calls into the page of a web view for the JS bridge (WebCallbackSender).
 */
public final class ChapterContentParser {
    private ChapterContentParser() {
    }

    /** Runs function(json) in the page; json is a JSON object text, so the page gets an object. */
    public static void invokeJsFunction(WebView webView, String function, String json) {
        webView.evaluateJavascript(function + "(" + json + ")", null);
    }
}
