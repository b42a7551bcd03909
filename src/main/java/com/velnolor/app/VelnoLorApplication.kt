package com.velnolor.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import app.lanvidex.DatabaseHolder
import app.model.PointWallList
import app.userdialog.UserActionDialogData
import app.work.support.WorkerUtils
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import app.holder.TypedHolder
import com.elritix.common.transform.ExceptionTransform
import com.velnolor.app.ui.login.LoginExpiredAlertActivity
import group.deny.app.analytics.SensorsAnalytics
import group.deny.attribution.AttributionManager
import group.deny.attribution.core.repository.AttributionDataRepository
import remote.ResponseHandler
import group.deny.velnolor.injection.AppInjection
import io.reactivex.plugins.RxJavaPlugins
import org.json.JSONObject
import settings.ReaderPreferences

/**
 * The application: builds the process-wide stores, the work manager, the preferences and the SDKs,
 * and holds the deferred deep link that MainActivity opens.
 */
class VelnoLorApplication : Application(), Configuration.Provider {

    /**
     * Links that reach the app from outside; MainActivity observes deferredDeeplink and opens each
     * one by its ddl_type.
     */
    @JvmField
    val deepLinkHandler = LinkRouter(this)

    @JvmField
    val deferredDeeplink = MutableLiveData<Uri?>()

    /** The link router, under the name the self-attribution check hands its deep link to. */
    val afProxyActivity: LinkRouter
        get() = deepLinkHandler

    /** Operation-popup config, loaded by ActionDialogWorker (WorkStateObserver reads it as dialogData). */
    @JvmField
    var dialogData: UserActionDialogData? = null

    var appStore: UserActionDialogData?
        get() = dialogData
        set(value) {
            dialogData = value
        }

    /** Point wall, loaded by PointWallWorker. */
    @JvmField
    var appRepository: PointWallList? = null

    // SharedPreferences keeps its listeners weakly, so the app holds this one.
    private val preferenceChangeListener = PreferenceChangeListener(this)

    /** WorkManager starts on first use with the default configuration. */
    // The default process is named: the host (Robolectric) leaves applicationInfo.processName unset,
    // and WorkManager's in-process scheduler runs work only in the default process.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        // The app's bare subscribe() calls leave a failed call's error to this handler,
        // which logs it, so the app keeps running (RxJava's default ends the thread).
        RxJavaPlugins.setErrorHandler { Log.w("VelnoLorApplication", "call failed", it) }
        // The offline H5 module reads its preferences and folder through this context.
        DatabaseHolder.CONTEXT = this
        AppInjection.init(this)
        // A login that the server answers as expired shows the expiry alert, over whatever is open.
        ExceptionTransform.registerExpiredCallback {
            startActivity(Intent(this, LoginExpiredAlertActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        WorkerUtils.workManager = WorkManager.getInstance(this)
        val preferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        ReaderPreferences.mPreferences = preferences
        ReaderPreferences.sharedPreferences = preferences
        ReaderPreferences.mPreferences2 = getSharedPreferences("reader_settings", Context.MODE_PRIVATE)
        AppInjection.registerAdmobManager(this)
        // What the SDK's merged start-up provider does on a device: the logger below needs it.
        FacebookSdk.sdkInitialize(this)
        // A blank stored id makes init create the anonymous id and store it.
        SensorsAnalytics.init(this, AppInjection.store.cache.getString("distinct_id", ""))

        val appsFlyer = AppsFlyerLib.getInstance()
        val conversionHandler = AppsFlyerConversionHandler(this)
        appsFlyer.init(APPSFLYER_DEV_KEY, conversionHandler, this)
        appsFlyer.subscribeForDeepLink(DeepLinkHandler(this))
        appsFlyer.start(this)
        AppLinkData.fetchDeferredAppLinkData(this, DeepLinkHandler(this))

        // Self attribution (install referrer or clipboard link), which the privacy consent starts.
        AttributionManager.instance.value.setup(
            this,
            AttributionDataRepository(TypedHolder(ResponseHandler(AppInjection.store.remoteProvider.client))),
            AppInjection.getLanguageTag()
        )
        // The manager hands a matched self-attribution link to the app through this handler.
        AttributionManager.instance.value.app = conversionHandler

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * An AppsFlyer link (OneLink value or decoded af_ddl) becomes the deferred link with ddl_type
     * ddl_type_onelink; a non-blank media source rides along as ddl_media_source.
     */
    fun handleOneLink(url: String, mediaSource: String, deferred: Boolean) {
        val builder = Uri.parse(url).buildUpon().appendQueryParameter("ddl_type", "ddl_type_onelink")
        if (mediaSource.isNotBlank()) {
            builder.appendQueryParameter("ddl_media_source", mediaSource)
        }
        deepLinkHandler.route(builder.build())
    }

    /**
     * A Firebase link stored under the "deeplink" preference becomes the deferred link with
     * ddl_type ddl_type_firebase.
     */
    fun handleFirebaseLink(link: String) {
        deepLinkHandler.route(
            Uri.parse(link).buildUpon().appendQueryParameter("ddl_type", "ddl_type_firebase").build()
        )
    }

    /**
     * Routes outside links: route posts a ready deferred link; handle takes a launch link with the
     * "deeplink" authority and treats it as a OneLink.
     */
    class LinkRouter(private val application: VelnoLorApplication) {
        fun handle(uri: Uri) {
            application.handleOneLink(uri.toString(), "", false)
        }

        // postValue, as the SDK callbacks arrive off the main thread.
        fun route(uri: Uri) {
            application.deferredDeeplink.postValue(uri)
        }

        // A self-attribution link is posted like any other deferred link.
        fun initialize(uri: Uri) {
            route(uri)
        }
    }

    companion object {
        // Placeholder, like the code's other SDK keys.
        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

        @JvmField
        var defaultCode = 0

        /**
         * Stores the first attribution channel, sets it once on the Sensors profile and binds it
         * with the app id.
         */
        @JvmStatic
        fun trackFirstUpdateChannel(application: VelnoLorApplication, channel: String) {
            AppInjection.shelfStore.updateSensorsChannel(channel)
            SensorsAnalytics.mSensorsApi?.profileSetOnce(JSONObject().put("from_channel", channel))
            WorkerUtils.enqueueBindAppId()
        }

        /**
         * Reports a first launch's OneLink: every query parameter of the link, plus media_source.
         */
        @JvmStatic
        fun trackOneLinkParams(uri: Uri, mediaSource: String) {
            val params = LinkedHashMap<String, String>()
            for (name in uri.queryParameterNames) {
                params[name] = uri.getQueryParameter(name) ?: ""
            }
            params["media_source"] = mediaSource
            SensorsAnalytics.trackDeferDeeplink("onelink", params)
        }
    }
}
