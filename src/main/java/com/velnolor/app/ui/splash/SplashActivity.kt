/*
 * Shows the launch screen and picks the first screen the user sees. On first open it shows the
 * privacy agreement dialog and hands control to its handler. Otherwise it reads a cached splash
 * promotion for the current language and user. If the promotion's time window covers the present
 * moment it shows SplashFragment; if not, it opens MainActivity directly. Before branching, a deep
 * link in the intent data goes to the application's handler, and the reward-switch worker is
 * enqueued on every fresh launch.
 */
package com.velnolor.app.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import app.framework.common.ui.reader_group.enqueueUniqueWork
import com.velnolor.app.BaseActivity
import com.velnolor.app.VelnoLorApplication
import com.velnolor.app.ui.main.MainActivity
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.SystemRepository
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import group.deny.velnolor.injection.AppInjection
import app.util.ModelMappersKt
import app.work.support.WorkerUtils

@SensorsDataIgnoreTrackAppViewScreen
class SplashActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(
            this, SearchViewModelFactory(5)
        )[ShieldChapterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        // When the task is only brought to the front, the app is already running, so this instance
        // finishes without repeating the start-up work below.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        intent.data?.let {
            val app = application as VelnoLorApplication
            // Only URIs whose authority is "deeplink" are passed on; any other intent data is
            // ignored here.
            if (it.authority == "deeplink") {
                app.deepLinkHandler.handle(it)
            }
        }
        // REPLACE cancels a pending run with the same unique name and queues this one, so repeated
        // launches do not pile up duplicate runs.
        enqueueUniqueWork(
            "ReaderRewardSwitchWorker",
            null,
            WorkerUtils.workManager,
            "ReaderRewardSwitchWorker",
            ExistingWorkPolicy.REPLACE
        )
        // The flag defaults to true, so an install with no stored value is treated as a first
        // open.
        val isFirst = (viewModel.repository as SystemRepository).dataSource.cache.getBoolean("is_first_open", true)
        if (isFirst) {
            PrivacyAgreementFragment().apply {
                listener = SplashPrivacyHandler(this@SplashActivity)
            }.show(supportFragmentManager, null)
        } else {
            val dataSource = AppInjection.store
            val store = dataSource.cache
            val channelId = dataSource.getUserId()
            val prefix = store.getLanguage()
            // Each language and user pair gets its own cache entry; for example, prefix "en" and
            // id 42 give "en:act_splash:42".
            val actKey = "$prefix:act_splash:$channelId"
            val actJson = store.getString(actKey, "")
            // Cached splash activity and the time it was stored
            val (cachedTime, cachedModel) = if (actJson.isBlank()) {
                // A blank entry yields time 0 and no model, which sends the flow to MainActivity
                // below.
                Pair(0L, null)
            } else {
                val model = ActOperationModelJsonAdapter((store.primary as CacheClient).getSerializer()).fromJson(actJson)
                // The time key puts the prefix before the whole act key, for example
                // "en:en:act_splash:42:time".
                val time = store.getLong("$prefix:$actKey:time")
                Pair(time, model)
            }
            val actLastTime = cachedTime
            val actData = cachedModel?.let { ModelMappersKt.mapActOperation(it) }
            // startTime and endTime are multiplied by 1000 before being compared with epoch
            // milliseconds. The promotion is shown only when now lies strictly between them.
            if (actData != null && actData.startTime * 1000L < System.currentTimeMillis()
                && actData.endTime * 1000L > System.currentTimeMillis()
            ) {
                supportFragmentManager.beginTransaction().apply {
                    val fragment: Fragment = SplashFragment()
                    fragment.arguments = Bundle().apply {
                        // SplashFragment reads both of these keys lazily from its arguments.
                        putSerializable("SPLASH_ACT_DATA", actData)
                        putLong("SPLASH_ACT_LAST_TIME", actLastTime)
                    }
                    // Replacing android.R.id.content lets the fragment fill the activity's content
                    // area without a layout of its own.
                    replace(android.R.id.content, fragment, null)
                    commit()
                }
            } else {
                synchronized(this) {
                    // Navigation is skipped if the activity is already finishing. The "deeplink"
                    // extra is copied from the launch intent and is null when absent.
                    if (!isFinishing) {
                        val intent = Intent(
                            this@SplashActivity, MainActivity::class.java
                        ).putExtra("first", false).putExtra("deeplink", getIntent().getStringExtra("deeplink"))
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }
}
