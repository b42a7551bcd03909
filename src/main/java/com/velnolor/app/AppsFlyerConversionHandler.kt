/*
 * Receives attribution callbacks and turns them into app actions. Deferred deep links under
 * "af_ddl" are URL-decoded and handed to application.handleOneLink. On a first launch with
 * af_status "Non-organic", the media source is recorded and saved as the channel. A
 * "deep_link_value" in the same data is also reported, tagged with that source.
 * onConversionDataSuccess does all of this, while onAppOpenAttribution only handles af_ddl, and
 * both failure callbacks do nothing.
 */
package com.velnolor.app

import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import java.net.URLDecoder
import group.deny.velnolor.injection.InstallInfo

class AppsFlyerConversionHandler(val application: VelnoLorApplication):AppsFlyerConversionListener {

    /** The application, under the name the attribution manager reads it by. */
    val applicationContext: VelnoLorApplication
        get() = application

    /**
     * Null data does nothing. "is_first_launch" is compared through toString(), so a Boolean true
     * and the String "true" both count as a first launch.
     */
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?){
        conversionData?.let {
            var isFirst = ""
            if (it["af_ddl"] != null) {
                // A malformed encoding gives null, which skips handleOneLink but still lets the
                // first-launch check below run.
                val url = try { URLDecoder.decode(it["af_ddl"] as String, "UTF-8") } catch (e: IllegalArgumentException) { null }
                if (url != null) application.handleOneLink(url, "", false)
                isFirst = conversionData["is_first_launch"]?.toString() ?: ""
                if (isFirst == "true") {
                    // "tiktok" is recorded whenever af_ddl is present on a first launch, whatever
                    // af_status is.
                    VelnoLorApplication.trackFirstUpdateChannel(application, "tiktok")
                }
            }
            // This is read again outside the af_ddl branch, because that branch is the only other
            // place isFirst gets set.
            isFirst = conversionData["is_first_launch"]?.toString() ?: ""
            var normalOpen = isFirst == "true" && conversionData["af_status"] == "Non-organic"
            var mediaSource = "af"
            // This repeats normalOpen's test. mediaSource stays "af" unless media_source is a
            // String: for example, media_source 123 leaves "af".
            if (conversionData["af_status"] != null && conversionData["af_status"] == "Non-organic" && normalOpen) {
                if (conversionData["media_source"] is String) {
                    mediaSource = conversionData["media_source"] as String
                }
            }

            if(normalOpen){
                VelnoLorApplication.trackFirstUpdateChannel(application, mediaSource)
                InstallInfo.saveChannel(application.applicationContext, "12000", mediaSource);
                if (conversionData["deep_link_value"] != null){
                    val deepLink = conversionData["deep_link_value"] as String
                    val url = URLDecoder.decode(deepLink, "UTF-8")
                    val uri = Uri.parse(url)
                    val builder =  uri.buildUpon()
                        .appendQueryParameter("ddl_media_source", mediaSource)
                        .build()
                    VelnoLorApplication.trackOneLinkParams(builder,mediaSource)
                }
            }

        }

    }

    override fun onConversionDataFail(conversionData: String?) {
    }

    /**
     * No channel is tracked here. A decoding failure returns from the whole method without calling
     * handleOneLink.
     */
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        attributionData?.let  {  data->
            if(data["af_ddl"] != null ){
                val ddlAf =data["af_ddl"]
                val uri = try { URLDecoder.decode(ddlAf, "UTF-8") } catch (e: IllegalArgumentException) { return }
                application.handleOneLink(uri, "", false)
            }
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }

}
