/*
 * Shows a cached splash promotion full-screen behind a countdown and then opens MainActivity. When
 * no promotion was passed in, it simply waits briefly and moves on. SplashActivity supplies the
 * promotion and its cache time as arguments. onViewCreated sets up the image, logo visibility,
 * analytics and timer, while onPause and onResume track visible time so a restarted countdown
 * covers only what remains. Tapping the countdown ends it early, and tapping the image opens
 * MainActivity with the promotion's URL. navigateToMain is the shared exit and is guarded against
 * a missing or finishing activity.
 */
package com.velnolor.app.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import app.framework.common.ui.reader_group.createEmptyJson
import app.framework.common.ui.reader_group.enqueueUniqueWork
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.ResendCodeTimer
import com.velnolor.app.ui.main.MainActivity
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.SystemRepository
import com.elritix.domain.model.ActOperation
import app.databinding.SplashActiveBinding
import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject
import app.update.MiscUtils
import app.book.db.ScreenUtils
import app.work.support.WorkerUtils

class SplashFragment : BaseBindingFragment<SplashActiveBinding>(), ScreenAutoTracker {

    /**
     * Used here only to read the first-open flag in onResume.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, SearchViewModelFactory(5)
        )[ShieldChapterViewModel::class.java]
    }

    /**
     * Carries the delayed navigation when there is no promotion. It is cleared in onDestroyView so
     * the navigation cannot run after the view is gone.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var countDownTimer: ResendCodeTimer? = null
    private var bannerId = ""
    /**
     * The 800 is passed to postDelayed as milliseconds when no promotion is shown. It is raised to
     * 5000 when one is.
     */
    private var countdownDuration = 800L
    private var resumeTime = 0L
    /**
     * Sums the visible time across pauses. It is subtracted from countdownDuration whenever a new
     * timer is built.
     */
    private var elapsedTime = 0L
    private var actionUrl = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SplashActiveBinding.bind(inflater.inflate(R.layout.splash_frag, container, false))

    // Opens the main screen, passing the splash action when there is one
    @Synchronized
    fun navigateToMain(action: String) {
        // Returns quietly once the fragment is detached or the activity is finishing, so a late or
        // repeated call does nothing.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        val intent =
            Intent(context, MainActivity::class.java).putExtra("first", false)
        // An empty action means the user did not open a promotion, so MainActivity gets no
        // "splash_act" extra.
        if (action.isNotEmpty()) {
            intent.putExtra("splash_act", action)
        }
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        // For example, resuming at 1000 and pausing at 3000 adds 2000 to elapsedTime.
        elapsedTime += System.currentTimeMillis() - resumeTime
    }

    override fun onResume() {
        super.onResume()
        if (!(viewModel.repository as SystemRepository).source.store.getBoolean("is_first_open", true)) {
            // The first resume only records the time, because onViewCreated has already started
            // the timer. Later resumes start a fresh timer for the remainder, for example 5000 -
            // 2000 = 3000.
            if (resumeTime == 0L) {
                resumeTime = System.currentTimeMillis()
            } else {
                resumeTime = System.currentTimeMillis()
                countDownTimer = ResendCodeTimer(this, countdownDuration - elapsedTime)
                countDownTimer?.start()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MiscUtils.setFullscreenUi(view)
        // The promotion path applies only when SplashActivity passed an ActOperation in the
        // arguments.
        if (actOperation != null) {
            actionUrl = actOperation!!.url
            bannerId = actOperation!!.id.toString()
            countdownDuration = 5000
            val size = Point()
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealSize(size)
            val display = size.x
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealSize(size)
            // Gives the screen height left over after a 16:9 area sized by the width. For example,
            // 1080 x 2400 gives 1080 * 16 / 9 = 1920 and a diff of 480 px. The logo text needs
            // more than 46 dp and the logo image more than 118 dp.
            val diff = size.y - display * 16 / 9
            val isShowLogoTxt = diff > ScreenUtils.dpToPx(46f)
            val isShowLogoImg = diff > ScreenUtils.dpToPx(118f)
            Glide.with(binding.splashActive).load(actOperation?.image).into(binding.splashActive)
            // The same banner id and action URI properties are sent with both the show event and
            // the click event.
            val json = createEmptyJson(
                actionUrl,
                "uri", bannerId, "bannerId"
            ).apply {
                put("banner_id", bannerId)
                put("action_uri", actionUrl)
            }
            SensorsAnalytics.sensorsApi?.track(
                "splash_show", json
            )
            binding.apply {
                splashActiveView.visibility = VISIBLE
                splashLogoText.visibility = if (isShowLogoTxt) VISIBLE else GONE
                splashLogoImage.visibility = if (isShowLogoImg) VISIBLE else GONE
                splashLogoLabel.visibility = GONE
            }
            countDownTimer = ResendCodeTimer(this, countdownDuration - elapsedTime)
            countDownTimer?.start()
        } else {
            val handlerRunnable = Runnable {
                navigateToMain("")
            }
            handler.postDelayed(handlerRunnable, countdownDuration)
        }
        if (System.currentTimeMillis() - actLastTime > 60000L) { // 缓存过期更新
            // A missing cache time of 0 always counts as older than 60000 ms, so a refresh is
            // queued whenever no cache time was passed.
            enqueueUniqueWork(
                "SplashActWorker",
                null,
                WorkerUtils.workManager,
                "SplashActWorker",
                ExistingWorkPolicy.REPLACE
            )
        }
        val disposable1 = binding.splashCountdown.clicks().subscribe {
            // Cancelling and then calling onFinish directly runs the timer's finish step at once
            // instead of waiting.
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        }
        val disposable2 = binding.splashActive.clicks().subscribe {
            // Taps are ignored when the promotion has no URL.
            if (actionUrl.isNotEmpty()) { // 这个时候走跳转的分支
                // The countdown is stopped before leaving so it does not keep running while
                // navigation happens.
                countDownTimer?.cancel()
                navigateToMain(actionUrl)
                // 埋点事件上报
                val json = createEmptyJson(
                    actionUrl, "uri",
                    bannerId, "bannerId"
                ).apply {
                    put("banner_id", bannerId)
                    put("action_uri", actionUrl)
                }
                SensorsAnalytics.sensorsApi?.track(
                    "splash_click", json
                )
            }
        }
        // Both click subscriptions are kept in the base class's disposables rather than being
        // dropped.
        disposables.addAll(disposable1, disposable2)
    }

    /**
     * Defaults to 0 when the arguments or the key are missing.
     */
    private val actLastTime by lazy {
        (arguments?.getSerializable("SPLASH_ACT_LAST_TIME") as? Long) ?: 0L
    }

    private val actOperation by lazy {
        // as? gives null for a missing value or one of another type, which selects the plain
        // delayed path.
        arguments?.getSerializable("SPLASH_ACT_DATA") as? ActOperation
    }

    override fun getScreenUrl() = "splash"

    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        // The dollar sign is escaped, so the property key is the literal "$title".
        put("\$title", "splash")
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (a Java listener reads it). */
        @JvmField
        val initMarker: Int = 0
    }
}
