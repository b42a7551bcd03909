/*
 * Serves whitelisted web assets from downloaded offline packages and tells the loaded page about
 * the device. onPageFinished collects app, OS, timezone, carrier and device details into JSON and
 * passes them to ChapterContentParser.invokeJsFunction under registerHandler. Both
 * shouldInterceptRequest overloads are final and funnel into the url-based one. That method only
 * answers http(s) requests on whitelisted hosts whose last path segment contains a known
 * extension, serving interactor_proxy.js from assets and other files through OfflineFileIndex.
 * Anything that does not match falls back to WebViewClient's default handling, so the WebView
 * loads it from the network.
 */
package app.webbridge

import android.content.Context
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velnolor.app.R
import app.lanvidex.OfflineConfig
import app.lanvidex.OfflineFileIndex
import org.json.JSONException
import org.json.JSONObject
import parser.ChapterContentParser
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.TimeZone

abstract class OfflineWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // The app's name (the web screen's appName).
        val appName = view.context.getString(R.string.app_name)
        val systemVersion = Build.VERSION.RELEASE
        val timezone = TimeZone.getDefault().id
        // Joins the SIM operator code and the network country code with a semicolon.
        val operator = (view.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
            "$simOperator;$networkCountryIso"
        }
        val phoneModel = "${Build.BRAND} ${Build.MODEL}"

        val obj = JSONObject()
        try {
            obj.put("version", "1.4.1");
            obj.put("scheme", "velnolor");
            obj.put("platform", "Android");
            obj.put("system", systemVersion);
            obj.put("app_name", appName);
            obj.put("fc", "1");
            obj.put("timezone", timezone);
            obj.put("operator", operator);
            obj.put("device_model", phoneModel);
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ChapterContentParser.invokeJsFunction(
            view,
            "registerHandler",
            obj.toString(),
        )
    }

    final override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(view, request.url.toString())
    }

    final override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val t0 = System.currentTimeMillis()
        val fileExtensions = WebFileExtensions.webFileExtensions

        if (url.startsWith("http://") || url.startsWith("https://")) {
            val host = Uri.parse(url).host ?: return super.shouldInterceptRequest(view, url)
            //先判断是否是白名单域名下的文件
            val hostWhiteList = OfflineConfig.hostWhitelist
            // This is a suffix match, so an entry such as example.com also admits sub.example.com.
            if (hostWhiteList.none { host.endsWith(it) }) return super.shouldInterceptRequest(view, url)
            //再检查文件名是否包含已知的扩展名
            val fileName = Uri.parse(url).lastPathSegment?.takeIf { segment -> fileExtensions.any { segment.contains(it) } } ?: return super.shouldInterceptRequest(view, url)
            // lastPathSegment excludes the query and fragment. The segment only has to contain one
            // of the listed extension strings, not end with it.
            if (fileName.isEmpty()) return super.shouldInterceptRequest(view, url)
            var responseStream: InputStream? = null

            // 注入脚本由 assets 提供
            if ("interactor_proxy.js" == fileName) {
                try {
                    responseStream = view.context.assets.open("interactor_proxy.js")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Answered before the index check, so this script is served even when no packages
                // are enabled.
                return WebResourceResponse("text/javascript", "UTF-8", responseStream)
            }

            // An empty index, as left by a sync with package_enable off, sends every request to
            // the default handling.
            if (OfflineFileIndex.fileIndex.isEmpty()) return super.shouldInterceptRequest(view, url)
            // Takes the last non-empty dot segment: bundle.min.js gives js, and a trailing dot as
            // in page. gives page.
            val extensionName = fileName.split(".").last { it.length != 0 }
            // Lookups use only the hashed file name, so files with the same name in different
            // folders or packages share one key.
            val targetFile = OfflineFileIndex.fileIndex[OfflineFileIndex.hashName(fileName)]?.let {
                File(it)
            } ?: return super.shouldInterceptRequest(view, url)
            if (!targetFile.exists()) return super.shouldInterceptRequest(view, url)
            val t1 = System.currentTimeMillis()
            try {
                responseStream = FileInputStream(targetFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // Only js, css and html are served from disk. Any other matched extension closes the
            // opened stream and falls through to the default handling.
            when (extensionName) {
                "js" -> return WebResourceResponse("text/javascript", "UTF-8", responseStream)
                "css" -> return WebResourceResponse("text/css", "UTF-8", responseStream)
                "html" -> {
                    targetFile.name
                    return WebResourceResponse("text/html", "UTF-8", responseStream)
                }
            }
            responseStream?.close()
        }
        return super.shouldInterceptRequest(view, url)
    }
}
