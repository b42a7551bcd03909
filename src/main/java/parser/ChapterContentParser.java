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

    /**
     * A fetched chapter's content (of the book and chapter given) as bytes for the chapter mappers.
     * The server's chapter encoding is not known here, so the text passes through as UTF-8.
     */
    public static byte[] decodeContent(int bookId, int chapterId, String content) {
        return content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The end page's chapter content as bytes, the counterpart of decodeContent(int, int, String). */
    public static byte[] encodeContent(int bookId, int chapterId, String content) {
        return content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The end page's chapter text after encodeContent; passes through unchanged (see above). */
    public static String decodeContent(String content) {
        return content;
    }

    /** Runs function(json) in the page; json is a JSON object text, so the page gets an object. */
    public static void invokeJsFunction(WebView webView, String function, String json) {
        webView.evaluateJavascript(function + "(" + json + ")", null);
    }
}
