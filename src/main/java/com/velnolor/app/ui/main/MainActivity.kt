/*
 * Hosts the main tab screen and drives startup, deeplink routing, login reminders, bill restoring
 * and the version check. onCreate may install a styling inflater factory, then calls
 * showPage(true), which selects a tab and shows MainFragment. On that first call it also
 * subscribes push topics, observes deferred deeplinks, enqueues workers, registers two local
 * receivers, restores bills and checks the version. handleIntentUri routes intent links and sets
 * deeplinkHandled, which makes the next onResume skip the login reminder once. Payment clients are
 * created with this activity as their listener, and restored SKUs that arrive in onRestoreSkus
 * become CompleteOrder items on restoreBillViewModel.
 */
package com.velnolor.app.ui.main

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import app.framework.common.ui.reader_group.enqueueUniqueWork
import billing.PaymentEvent
import checkout.PaymentClients
import app.lanvidex.DatabaseHolder
import com.google.firebase.messaging.FirebaseMessaging
import com.velnolor.app.BaseActivity
import com.velnolor.app.VelnoLorApplication
import com.velnolor.app.PushTopics
import com.velnolor.app.R
import com.velnolor.app.ui.dialog.AppUpdateDialog
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.login.LoginFragment
import com.velnolor.app.ui.login.email.isUrl
import com.velnolor.app.ui.payment.CompleteOrder
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.SystemRepository as ApplicationDataRepository
import com.elritix.data.SystemRepository as SettingsDataRepository
import group.deny.app.analytics.SensorsAnalytics as Analytics
import group.deny.app.util.LocaleUtils
import group.deny.attribution.AttributionManager
import group.deny.velnolor.injection.AppInjection as Injection
import group.deny.platform_api.PlatformRegistry
import group.deny.platform_api.payment.PaymentListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import inflate.TextStyleHandler
import inflate.ViewStyler
import inflate.ViewStylerFactory
import io.reactivex.disposables.CompositeDisposable
import group.deny.velnolor.injection.InstallInfo
import kotlinx.coroutines.launch
import app.model.AppVersionNew as VersionInfo
import org.json.JSONObject
import payment.PaymentClient
import io.reactivex.android.schedulers.AndroidSchedulers
import platforms.PaymentPlatforms
import payment.PurchaseResult
import payment.PurchaseInfo as RestoreSku
import payment.PurchaseInfo as RestoreSubsSku
import app.ads.bridge.ActionReceiver
import app.deeplink.DeepLinkRouter as DeeplinkRouter
import settings.ReaderPreferences as AppPreferences
import startup.StartupTasks
import resource.SuccessState
import util.DateUtils
import app.work.support.WorkerUtils
import java.util.Locale

/**
 * Hosts the main fragment with all main tabs.
 */
@SensorsDataIgnoreTrackAppViewScreen
class MainActivity : BaseActivity(), PaymentListener {

    /**
     * Set true in onCreate when the first-open preference is set. showPage(true) resets it to
     * false, so onNewIntent always passes false.
     */
    private var firstOpen: Boolean = false
    /**
     * Makes the firebase deferred-deeplink branch report the channel, track and open the link at
     * most once per activity instance.
     */
    private var channelUpdated: Boolean = false
    /**
     * Set when handleIntentUri routes a link. If the user is not logged in, the next onResume
     * clears it instead of showing the login reminder.
     */
    private var deeplinkHandled: Boolean = false

    /**
     * The index in this array is the tab position emitted to currentTab. "ranking" is 2, which
     * matches the emit(2) calls in handleIntentUri. An unknown or missing name falls back to 1
     * ("discover").
     */
    private val tabNames = arrayOf("bookshelf", "discover", "ranking", "user")

    /**
     * Read once on first access and kept for this instance. While it is true, onResume never shows
     * the login reminder.
     */
    private val firstInstalled by lazy {
        (viewModel.applicationRepository as ApplicationDataRepository).localSource.preferences
            .getBoolean("is_first_open", true)
    }

    /**
     * Holds the version-check subscription and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Shared by the inflater factory installed on first open and by onConfigurationChanged, which
     * restyles the content view with it.
     */
    private val viewStyler = ViewStyler()

    /**
     * First accessed in onCreate before super.onCreate, to read the first-open flag.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The supported payment platforms, copied to a list and passed to PaymentClients.create.
     */
    private val platforms by lazy {
        PaymentPlatforms.supported.toList()
    }

    /**
     * Added as a lifecycle observer at the end of the first-launch setup and removed in onDestroy.
     * Both update dialogs call startUpdate on it.
     */
    @JvmField
    val lifecycleObserver = InAppUpdateSnackbar(this)

    /**
     * Each client is registered as a lifecycle observer while the map is built, so it follows this
     * activity's lifecycle. The map is built on first use, through restoreBillViewModel.
     */
    private val paymentClients: Map<String, PaymentClient> by lazy {
        PaymentClients.create(this, this, platforms).onEach { client ->
            lifecycle.addObserver(client.value)
        }
    }

    /**
     * Building this view model forces paymentClients to be created. The first access is normally
     * restoreBills in showPage(true).
     */
    private val restoreBillViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(paymentClients)
        )[RestoreBillViewModel::class.java]
    }

    /**
     * Registered for the USER_LOGIN local broadcast during first-launch setup and unregistered in
     * onDestroy.
     */
    private val loginReceiver = ActionReceiver(1)

    /**
     * Restores the unfinished purchases when a screen asks for it (ACTION_RESTORE_BILLS).
     */
    private val restoreBillsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // LocalBroadcastManager delivers on the main thread, so this runs on the main thread.
            restoreBillViewModel.restoreBills()
        }
    }

    /**
     * Of the PaymentListener callbacks, only onRestoreSkus does anything in this activity.
     */
    override fun onPaymentCancelled() {
        // do nothing
    }

    override fun onPurchaseResult(result: PurchaseResult) {
        // do nothing
    }

    override fun onRestoreSubs(restoreSubsSkus: List<RestoreSubsSku>) {
        //do nothing
    }

    /**
     * Each restored SKU becomes one CompleteOrder pushed to completeOrders, in list order. An
     * empty list pushes nothing.
     */
    override fun onRestoreSkus(restoreSkus: List<RestoreSku>) {
        restoreSkus.forEach {
            // Combines this app's package name with the purchase's SKU, token, order id and
            // channel.
            val params = CompleteOrder(
                packageName,
                it.skuId,
                it.purchaseToken,
                it.orderId,
                it.channel
            )
            restoreBillViewModel.completeOrders.onNext(params)
        }
    }

    override fun onClientReady(client: PaymentClient) {
        // do nothing
    }

    override fun onPaymentEvent(event: PaymentEvent) {
        // do nothing
    }

    /**
     * Applies the new configuration to resources and views, then updates locale state, stored
     * language, push topics and the reward worker.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A context built from the new configuration, used only to restyle the views.
        val d = createConfigurationContext(newConfig)
        // Updates this activity's resources in place, so later getString calls resolve with the
        // new configuration.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        // Restyles from the content root down.
        viewStyler.restyle(d, findViewById<View>(android.R.id.content))

        // On API N and above the first entry of the locale list is used. Older versions use the
        // single locale field. Either way the value is normalized.
        @Suppress("DEPRECATION")
        val oldLocale = LocaleUtils.normalizeLocale(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newConfig.locales.get(0)
            } else {
                newConfig.locale
            }
        )
        // A section derived from the locale is written to the settings preferences.
        val section = LocaleUtils.toSection(oldLocale)
        (viewModel.settingsRepository as SettingsDataRepository).localSource.preferences
            .putInt(section, "section")
        // subscribeLanguageTopics reads Injection.locale, so it must be set before the call below.
        Injection.locale = oldLocale
        // A failing setDefault is swallowed, so the language tag, topics and worker are still
        // updated.
        try {
            Locale.setDefault(oldLocale)
        } catch (e: Exception) {
            // ignore
        }

        // The tag is saved in preferences and in DatabaseHolder.LANG.
        val lang = Injection.languageTag()
        Injection.store.preferences.putString("system:lang", lang)
        DatabaseHolder.LANG = lang
        // Switches push topic subscriptions to the new language.
        subscribeLanguageTopics()
        // REPLACE drops any pending work of the same unique name, so only one reward-switch job
        // stays queued.
        enqueueUniqueWork(
            "ReaderRewardSwitchWorker",
            null,
            WorkerUtils.workManager,
            "ReaderRewardSwitchWorker",
            ExistingWorkPolicy.REPLACE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate because the factory must be set before any view of this
        // activity is inflated. A LayoutInflater accepts a factory only once.
        val isFirstInstalled = (viewModel.applicationRepository as ApplicationDataRepository).localSource.preferences
            .getBoolean("is_first_open", true)
        if (isFirstInstalled) {
            // On first launch text-like views are created through the styler
            LayoutInflater.from(this).factory2 = ViewStylerFactory(viewStyler)
            // One handler instance serves every listed text-like view tag.
            val textStyleHandler = TextStyleHandler()
            val handlers = viewStyler.handlers
            handlers["TextView"] = textStyleHandler
            handlers["Button"] = textStyleHandler
            handlers["Switch"] = textStyleHandler
            handlers["EditText"] = textStyleHandler
            handlers["CheckBox"] = textStyleHandler
            handlers["RadioButton"] = textStyleHandler
            handlers["ToggleButton"] = textStyleHandler
            handlers["Chronometer"] = textStyleHandler
            handlers["Switch"] = textStyleHandler
            firstOpen = true
        }

        // super.onCreate runs after the factory setup and before setContentView. showPage needs
        // the container from activity_main, so it comes last.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Always true here, so the one-time setup in showPage runs on every creation of the
        // activity.
        showPage(true)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The login prompt sits on the back stack above MainFragment: back closes it first,
            // otherwise the app goes to the background and keeps its tabs.
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    moveTaskToBack(true)
                }
            }
        })

        // prepare is called before start.
        StartupTasks.prepare()
        StartupTasks.start()
        // Analytics starts here when the SDK flag is already set. Otherwise only the activity
        // flag is set.
        if (Analytics.sdkReady) {
            Analytics.start(this)
        } else {
            Analytics.activityReady = true
        }
    }

    /**
     * Clears the version subscription, removes the update observer and unregisters both local
     * receivers.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        lifecycle.removeObserver(lifecycleObserver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restoreBillsReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A launcher intent, such as tapping the app icon while it runs, keeps the current tab and
        // the old intent.
        if (intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true) {
            return
        }

        // Replaces the stored intent so showPage and handleIntentUri read the new one.
        setIntent(intent)
        showPage(firstOpen)
        // Runs after showPage, so a ranking link's emit(2) follows the default tab emission.
        handleIntentUri()
    }

    override fun onResume() {
        super.onResume()

        // Checks in order: a logged-in user closes any open login prompt; otherwise a freshly
        // handled deeplink only clears its flag; otherwise the reminder may show unless skip_login
        // is set or this is a first install.
        when {
            Injection.isLoggedIn() -> {
                // 如果用户已登录则尝试弹出弹窗
                if (supportFragmentManager.findFragmentByTag("LoginFragment") != null) {
                    supportFragmentManager.popBackStack()
                }
            }
            deeplinkHandled -> {
                deeplinkHandled = false
            }
            // 首次安装则不显示
            !intent.getBooleanExtra("skip_login", false) && !firstInstalled -> {
                if (!Injection.isLoggedIn()) {
                    val preferences =
                        (viewModel.applicationRepository as ApplicationDataRepository).localSource.preferences
                    // 0 is the default, meaning the user was never reminded. Example: reminded
                    // yesterday at 23:00 and resumed today at 08:00, isSameDay is false, so the
                    // prompt shows.
                    val lastRemindTime = preferences.getLong("last_remind_login_time")
                    val now = System.currentTimeMillis()
                    // Remind to log in at most once a day
                    if (lastRemindTime == 0L || !DateUtils.isSameDay(lastRemindTime, now)) {
                        // Before the prompt is shown, this clears the ranking guide flag.
                        preferences.putBoolean("show_home_tab_ranking_guide", false)
                        val fragment: Fragment = LoginFragment()
                        fragment.arguments = bundleOf("show_skip" to true)
                        // The prompt is added over MainFragment, not in place of it, and put on
                        // the back stack. The back callback and the logged-in branch can then
                        // close it with popBackStack.
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                android.R.animator.fade_in,
                                android.R.animator.fade_out,
                                0,
                                0
                            )
                            .add(R.id.main_fragment_container, fragment, "LoginFragment")
                            .addToBackStack(null)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .commit()
                        preferences.putLong(System.currentTimeMillis(), "last_remind_login_time")
                    }
                }
            }
        }
        // Signals badgeSubject on every resume, whichever branch ran.
        viewModel.badgeSubject.onNext(Unit)
    }

    /**
     * Opens the page that the intent's link or its "deeplink" extra points to.
     */
    private fun handleIntentUri() {
        // deeplink 处理
        intent.data?.apply {
            // Only the URI path is matched. Scheme and host are not checked.
            when (path) {
                "/h5" -> {
                    // Only a url parameter that passes isUrl is opened. Otherwise nothing happens
                    // and deeplinkHandled stays unchanged.
                    getQueryParameter("url")?.apply {
                        if (isUrl()) {
                            DeeplinkRouter().openUrlWithSource(
                                this@MainActivity,
                                this
                            )
                            deeplinkHandled = true
                        }
                    }
                }
                else -> {
                    // 启动原生页面
                    val pattern = """/ranking/([^/]+)""".toPattern()
                    // find() searches within the path. Example: "/ranking/12" gives group "12", so
                    // the ranking id is 12 and tab 2 is selected. "/ranking/abc" gives id 0.
                    val matcher = pattern.matcher(path ?: "")
                    if (matcher.find()) {
                        // emit suspends, so it runs in lifecycleScope. deeplinkHandled is set
                        // inside the coroutine, after the emit.
                        lifecycleScope.launch {
                            viewModel.deeplinkRankingPageIndex = true
                            viewModel.mDefaultRankingId = matcher.group(1)?.toIntOrNull() ?: 0
                            viewModel.currentTab.emit(2)
                            deeplinkHandled = true
                        }
                    } else {
                        // Needs "ranking" at the end of the path. Example: "/ranking/" matches
                        // neither pattern and falls through to the full-URI check.
                        val pattern1 = """/ranking$""".toPattern()
                        val matcher1 = pattern1.matcher(path ?: "")
                        if (matcher1.find()) {
                            lifecycleScope.launch {
                                viewModel.currentTab.emit(2)
                                deeplinkHandled = true
                            }
                        } else {
                            // h5 页面判断
                            val pw = toString()
                            if (pw.isUrl()) {
                                DeeplinkRouter().openUrlWithSource(
                                    this@MainActivity,
                                    toString()
                                )
                                deeplinkHandled = true
                            }
                        }
                    }
                }
            }
        }

        // The "deeplink" extra is handled independently of the intent's data, so both can open
        // something from one intent.
        val deeplink = intent.getStringExtra("deeplink")
        if (!deeplink.isNullOrEmpty()) {
            // Replaces the activity's intent with an empty one, so the extra is consumed. Later
            // reads such as skip_login in onResume see no extras.
            intent = Intent()
            // Accepts web URLs or links with the app's own scheme, and opens them with source
            // "push".
            if (deeplink.isUrl() || deeplink.startsWith("velnolor://")) {
                DeeplinkRouter().openUrlWithSource(
                    this,
                    deeplink,
                    "push"
                )
                deeplinkHandled = true
            }
        }
    }

    /**
     * Selects the tab named by the intent and shows the main fragment.
     * On the first launch it also sets up push topics, deferred deeplinks,
     * workers, receivers and the version check.
     */
    private fun showPage(isFirstLaunch: Boolean) {
        val data = intent.data
        // Example: data with "?tab=user" selects 3. No data and no "tab" extra gives null, so
        // indexOf is -1 and tab 1 is used.
        val selectedTab = if (data != null) data.getQueryParameter("tab") else intent.getStringExtra("tab")
        lifecycleScope.launch {
            val tabPosition = tabNames.indexOf(selectedTab).takeIf { it >= 0 } ?: 1
            viewModel.currentTab.emit(tabPosition)
        }

        // Installs a fresh MainFragment on every call, including calls from onNewIntent.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.main_fragment_container, MainFragment(), "MainFragment")
            .commit()

        if (isFirstLaunch) {
            firstOpen = false
            subscribeLanguageTopics()
            val app = application as VelnoLorApplication
            // distinctUntilChanged skips repeated equal values, and the observer is tied to this
            // activity's lifecycle.
            app.deferredDeeplink.distinctUntilChanged()
                .observe(this) { appLinkData ->
                    appLinkData?.apply {
                        toString()
                        // Collects only "ndl_" parameters with non-blank values, in URI order.
                        // Example: "?ndl_pid=x&ndl_c=&foo=1" gives {ndl_pid=x}.
                        val attribution = linkedMapOf<String, String>()
                        for (paramName in queryParameterNames) {
                            if (paramName.startsWith("ndl_")) {
                                val value = getQueryParameter(paramName)
                                if (!value.isNullOrBlank()) {
                                    attribution[paramName] = value
                                }
                            }
                        }

                        // Every deferred link is reported before its type is dispatched.
                        WorkerUtils.enqueueAdCovertReport(attribution)
                        // A missing ddl_type becomes "", which matches no branch, so nothing is
                        // opened.
                        when (getQueryParameter("ddl_type") ?: "") {
                            "ddl_type_onelink" -> {
                                // A link that needs an account asks a guest to log in first.
                                if (!DeeplinkRouter().openUrlWithSource(
                                    this@MainActivity,
                                    toString(),
                                    "ddl_onelink"
                                )) {
                                    startActivity(LoginActivity.createIntent(this@MainActivity).putExtra("source_page", "ddl_onelink"))
                                }
                            }
                            "ddl_type_self_attribution" -> {
                                // 自归因
                                val attributionSource = getQueryParameter("ndl_pid") ?: ""
                                // apply changes the attribution map itself, so params and
                                // attribution are the same map, now with media_source added.
                                val params = attribution.apply {
                                    put("media_source", attributionSource)
                                }
                                Analytics.trackDeferDeeplink(
                                    "selflink",
                                    params
                                )

                                // Saves the channel together with the ndl_pid value as the
                                // attribution source.
                                InstallInfo.saveChannel(
                                    applicationContext,
                                    "16000",
                                    attributionSource
                                )

                                DeeplinkRouter().openUrlWithSource(
                                    this@MainActivity,
                                    toString(),
                                    "ddl_selflink"
                                )

                                // clear attribution
                                val attributionManager = AttributionManager.instance.value
                                attributionManager.requests.clear()
                                attributionManager.attributionData = null
                                attributionManager.source = ""
                                val attributionDisposables = attributionManager.disposables
                                if (attributionDisposables.size() > 0) {
                                    attributionDisposables.clear()
                                }
                            }
                            "ddl_type_fb" -> {
                                // reportChannel writes only while its first-update preference is
                                // set.
                                reportChannel(
                                    this@MainActivity,
                                    "fbads"
                                )
                                Analytics.trackDeferDeeplink(
                                    "facebook",
                                    attribution
                                )

                                // Errors while opening are printed and not rethrown, so
                                // deferredDeeplink is still reset below.
                                try {
                                    DeeplinkRouter().openUrlWithSource(
                                        this@MainActivity,
                                        toString(),
                                        "ddl_fb"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "ddl_type_firebase" -> {
                                if (!channelUpdated) {
                                    Analytics.trackDeferDeeplink(
                                        "google",
                                        attribution
                                    )

                                    reportChannel(
                                        this@MainActivity,
                                        "gads"
                                    )
                                    // stop update channel twice
                                    channelUpdated = true

                                    val source = "gads"
                                    if (!DeeplinkRouter().openUrlWithSource(
                                            this@MainActivity,
                                            toString(),
                                            source
                                        )
                                    ) {
                                        // The login source is the "refer" parameter when it is
                                        // non-blank, else "gads". Example: refer=" " gives "gads".
                                        val referrer = getQueryParameter("refer") ?: ""
                                        val s = referrer.ifBlank { source }
                                        val loginIntent = LoginActivity.createIntent(this@MainActivity)
                                        loginIntent.putExtra("source_page", s)
                                        startActivity(loginIntent)
                                    }
                                }
                            }
                        }
                        // Resetting to null stops the same link from being handled again. The null
                        // value reaches the observer but is skipped by the ?.apply.
                        app.deferredDeeplink.value = null
                    }
                }

            // Routes the launch intent's link once the deferred-link observer is in place.
            handleIntentUri()

            // REPLACE keeps a single queued history-push job.
            WorkerUtils.workManager.beginUniqueWork(
                "BookHistoryPushWorker",
                ExistingWorkPolicy.REPLACE,
                WorkerUtils.createWorkRequest("BookHistoryPushWorker", null)
            ).enqueue()

            // Both receivers are registered only here, once per activity creation.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(restoreBillsReceiver, IntentFilter("elritix.intent.action.ACTION_RESTORE_BILLS"))
            // Restores unfinished purchases once at start. This first access also builds the
            // payment clients.
            restoreBillViewModel.restoreBills()
            // 显示版本检查弹窗
            disposables.add(
                viewModel.versionState.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Only successful results with non-null data are handled.
                        if (it.state == SuccessState) {
                            val version = it.data as VersionInfo?
                            if (version != null) {
                                @Suppress("DEPRECATION")
                                val currentVersion = try {
                                    packageManager.getPackageInfo(
                                        packageName,
                                        PackageManager.GET_META_DATA
                                    ).versionCode
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    0
                                }

                                // Example: installed 120 and server 121 with forcedUpdate 0 shows
                                // a dialog. forcedUpdate 1 shows one whatever the versions are.
                                if (version.versionCode > currentVersion || version.forcedUpdate == 1) {
                                    // updateVersion 0 gives a cancelable dialog and records the
                                    // check time. Any other value gives a non-cancelable dialog
                                    // whose negative button finishes the activity, and no time is
                                    // recorded.
                                    if (version.updateVersion == 0) {
                                        AppUpdateDialog.newInstance(
                                            true,
                                            getString(R.string.discover_new_version),
                                            getString(R.string.version_dia_desc),
                                            getString(R.string.version_dia_negative),
                                            getString(R.string.version_dia_positive)
                                        ).apply {
                                            onPositive = {
                                                lifecycleObserver.startUpdate(version.updateVersion)
                                            }
                                        }.show(supportFragmentManager, null)
                                        AppPreferences.mPreferences2.edit()
                                            .putLong("version_check_time", System.currentTimeMillis())
                                            .apply()
                                    } else {
                                        AppUpdateDialog.newInstance(
                                            false,
                                            getString(R.string.discover_new_version),
                                            getString(R.string.version_dia_desc_forced),
                                            getString(R.string.version_dia_negative_forced),
                                            getString(R.string.version_dia_positive)
                                        ).apply {
                                            onNegative = {
                                                finish()
                                            }
                                            onPositive = {
                                                lifecycleObserver.startUpdate(version.updateVersion)
                                            }
                                            isCancelable = false
                                        }.show(supportFragmentManager, null)
                                    }
                                }
                            }
                        }
                    }
                    .subscribe()
            )
            // The version is requested only when no check time was stored today. The default of 0
            // counts as not today.
            if (!DateUtils.isToday(AppPreferences.mPreferences2.getLong("version_check_time", 0L))) {
                viewModel.requestUpdate()
            }
            WorkerUtils.workManager.beginUniqueWork(
                "SplashActWorker",
                ExistingWorkPolicy.REPLACE,
                WorkerUtils.createWorkRequest("SplashActWorker", null)
            ).enqueue()
            // Binds the app id in the background.
            WorkerUtils.enqueueBindAppId()

            // Added last, after the version dialogs that use it are wired.
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun reportChannel(activity: MainActivity, channel: String) {
            val repository = activity.viewModel.applicationRepository as ApplicationDataRepository
            // 上传一次就可以，没必须每次启动都上传
            if (repository.localSource.preferences.getBoolean("is_first_update_channel", true)) {
                repository.saveChannel(channel)

                val needUpdateJson: JSONObject = JSONObject()
                needUpdateJson.apply {
                    put("from_channel", channel)
                }
                // Skipped when the analytics API is null.
                Analytics.sensorsApi?.apply {
                    profileSetOnce(needUpdateJson)
                }
                WorkerUtils.enqueueBindAppId()
            }
        }

        @JvmStatic
        fun subscribeLanguageTopics() {
            val language = Injection.locale.language
            val newLanguage = if (language == "in") "id" else language
            val curLanguageTopic = PushTopics.byLanguage[newLanguage]
            if (curLanguageTopic != null) {
                val topics = arrayOf(curLanguageTopic)
                // The same subscribe calls repeat once for each registered platform.
                PlatformRegistry.platforms.values.forEach { _ ->
                    listOf(listOf(1, 2, 3))
                    for (topic in topics) {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    }
                }
                // Drop the topics of every other language
                val subUnNecessaryLanguagesTopics = PushTopics.byLanguage
                    .filterKeys { it != newLanguage }
                    .values
                    .toList()
                // The unsubscribe calls also repeat once for each registered platform.
                PlatformRegistry.platforms.values.forEach { _ ->
                    for (topic in subUnNecessaryLanguagesTopics) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    }
                }
            }
        }
    }
}
