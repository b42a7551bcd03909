package parser;

import android.webkit.WebView;

/**
 * Calls into the page of a web view for the JS bridge (WebCallbackSender).
 */
public final class ChapterContentParser {
    private ChapterContentParser() {
    }

    /**
     * The chapter text as the reader takes it (already decoded by the chapter mappers): line ends
     * made "\n", on which the reader splits paragraphs.
     */
    public static String parseContent(String content) {
        return content.replace("\r\n", "\n").replace('\r', '\n');
    }

    /** Runs function(json) in the page; json is a JSON object text, so the page gets an object. */
    public static void invokeJsFunction(WebView webView, String function, String json) {
        webView.evaluateJavascript(function + "(" + json + ")", null);
    }
}
