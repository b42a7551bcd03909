/*
 * Checks the JavaScript that WebCallbackSender evaluates in a WebView for one event: a single
 * callbackHandler call whose argument is a JSON object holding the event's name and params.
 */
package app.webbridge

import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bridge hands each event to the page's callbackHandler as {name, params}. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class WebCallbackSenderTest {
    @Test
    fun sendsNameAndParamsToCallbackHandler() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        WebCallbackSender(webView).sendEvent("payResult", JSONObject().put("status", 0))
        // Robolectric's WebView shadow keeps the last evaluated script, so the exact string can be
        // compared.
        assertEquals(
            "callbackHandler({\"name\":\"payResult\",\"params\":{\"status\":0}})",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }
}
