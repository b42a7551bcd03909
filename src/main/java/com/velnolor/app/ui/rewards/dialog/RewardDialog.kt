/*
 * Shows a reward dialog with a looping Lottie animation, a "+N" points label and a message line
 * that changes with the current mission entry. It reads results from the RewardsViewModel it
 * shares with its parent fragment. Each result is stored in currentAd and redrawn by updateAdView.
 * Values set before the view exists are only stored. onViewCreated applies the stored points and,
 * if currentAd was set, the stored entry. The dialog takes 90% of the screen width, and onDismiss
 * runs a caller's lambda once it closes.
 */
package com.velnolor.app.ui.rewards.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import com.velnolor.app.R
import com.velnolor.app.ui.reader.dialog.comment.FunctionConsumer
import com.velnolor.app.ui.rewards.RewardsViewModel
import com.velnolor.app.ui.rewards.domain.AdMissionType
import com.velnolor.app.ui.rewards.domain.AdsItem
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import databinding.RewardFragBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import app.model.BenefitItem
import io.reactivex.android.schedulers.AndroidSchedulers

@SensorsDataIgnoreTrackAppViewScreen
class RewardDialog : DialogFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Holds the resultSubject subscription. It is cleared in onDestroyView, not disposed, so a
     * recreated view can add a new subscription.
     */
    val disposables = CompositeDisposable()
    /**
     * Scoped to the parent fragment, so this dialog sees the same ViewModel instance as its host.
     * requireParentFragment throws if the dialog is not shown as a child of a fragment.
     */
    val mRewardDialogViewModel: RewardsViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
            AppViewModelFactory
        ).get(
            RewardsViewModel::class.java
        )
    }
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    lateinit var mBinding: RewardFragBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    /**
     * Set to false for entries of type 0 and 1, and to true for any other type.
     */
    @JvmField
    var okButtonShown = true
    @JvmField
    var callback: Function1<*, *>? = null
    /**
     * Pairs a mission type with its data: a BenefitItem for type 0 and an AdsItem for type 1. The
     * default entry holds just true.
     */
    lateinit var currentAd: Pair<AdMissionType, *>
    // Set through setRewardPoints, which also updates the text (a public property's setter would
    // have the same JVM name).
    private var rewardPoints = 0

    /**
     * Both checks are needed: isAdded alone would let view code run while the dialog is hidden or
     * has no view yet.
     */
    fun isFragmentActive(): Boolean {
        return isAdded && isVisible
    }

    fun resetAnimation() {
        if (isFragmentActive()) {
            // Skips the call while playing, so a repeated update does not restart the animation
            // midway.
            if (!mBinding.lottieView.isAnimating) {
                mBinding.lottieView.playAnimation()
            }
        }
    }

    fun updateAdView() {
        resetAnimation()
        val (adMissionType, data) = currentAd
        if (adMissionType.type == 0) {
            okButtonShown = false
            // The cast throws if a type-0 entry carries data other than a BenefitItem.
            val benefits = data as BenefitItem
            mBinding.messageText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            val rewordsRead =
                requireContext().getString(R.string.mission_checkin_read_news,
                    benefits.title,
                    benefits.reward,
                    benefits.extraReward,
                    benefits.description
                )

            //末尾部分缩小字号，其余部分加粗
            val end = benefits.description
            // The span boundary is the first place the description text appears. For a 40-char
            // message whose description starts at 30, chars 0–29 are bolded and chars 30–39 are
            // set to 10.
            val startIndex = rewordsRead.indexOf(end)
            val stopIndex = rewordsRead.length
            val builder = SpannableStringBuilder(rewordsRead)
            // The true flag makes the size 10dp, not 10px.
            builder.setSpan(
                AbsoluteSizeSpan(10, true),
                startIndex, stopIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                0, startIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Sets the base size for the parts without a span. The description keeps its 10dp
            // span.
            mBinding.messageText.textSize = 12f
            mBinding.messageText.text = builder
            mBinding.messageText.setDrawableLeft(null)
        } else if (adMissionType.type == 1) {
            okButtonShown = false
            mBinding.messageText.textSize = 14f
            mBinding.messageText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // Reads the AdsItem reward; the cast throws for any other data class.
            val rewardPoint = (data as AdsItem).reward
            val message = requireContext().getString(R.string.mission_check_in_watch_ad, rewardPoint)
            mBinding.messageText.text = message
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_mission_checkin_ad_video)
            mBinding.messageText.setDrawableLeft(drawable)
        } else {
            // Any type other than 0 or 1, including the default -1, shows only the OK text, with
            // no icon.
            okButtonShown = true
            mBinding.messageText.textSize = 14f
            mBinding.messageText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            val okText = requireContext().getString(R.string.ok)
            mBinding.messageText.text = okText
            mBinding.messageText.setDrawableLeft(null)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setRewardPoints(rewardPoints: Int) {
        // Always stored, so a value set before the view exists can be shown later by
        // onViewCreated.
        this.rewardPoints = rewardPoints
        if (isFragmentActive()) {
            resetAnimation()
            // For example, setRewardPoints(50) shows "+50".
            mBinding.rewardPointsText.text = "+$rewardPoints"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent; the dialog window's size is set later in onStart.
        mBinding = RewardFragBinding.bind(inflater.inflate(R.layout.reward_frag, null, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Drops the reference so a lambda that holds an outer object does not outlive the view.
        callback = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // On a 1080px-wide screen the window becomes 972px wide, with height fitted to content.
        dialog?.window?.setLayout((dm.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textSize = mBinding.gradientText.paint.textSize
        // Runs vertically from y=0 to the text's size in pixels. MIRROR reflects the two colours
        // beyond that height, so lines under the first alternate direction.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            textSize,
            Color.parseColor("#FFFFDA2F"),
            Color.parseColor("#FFD95603"),
            Shader.TileMode.MIRROR
        )
        mBinding.gradientText.paint.shader = shader

        // Shows points stored by setRewardPoints before the view was created.
        mBinding.rewardPointsText.text = "+$rewardPoints"

        if (::currentAd.isInitialized) {
            updateAdView()
        } else {
            // Without this default, the lateinit read in updateAdView would throw if no entry had
            // been set.
            currentAd = Pair(AdMissionType(-1), true)
        }

        mBinding.lottieView.apply {
            this.setImageAssetsFolder("lottie_reward_dialog/")
            this.setAnimation("lottie_reward_dialog/lottie_reward_dialog.json")
            this.setRepeatMode(ValueAnimator.RESTART)
        }

        // The second argument tells the shared listener class which button was clicked: 0 for
        // confirm and 1 for watch-ad.
        mBinding.confirmButton.setOnClickListener(
            RewardDialogClickListener(
                this,
                0
            )
        )
        mBinding.watchAdButton.setOnClickListener(
            RewardDialogClickListener(
                this,
                1
            )
        )

        // observeOn moves each result to the main thread before any view is touched. Null results
        // are ignored.
        disposables.addAll(
            mRewardDialogViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(11, { result: Pair<AdMissionType, *>? ->
                    result?.let {
                        if (result.first.type == 0) {
                            currentAd = result
                        } else if (result.first.type == 1) {
                            currentAd = result
                        } else if (result.first.type == -1) {
                            currentAd = result
                        }
                        // Runs for any non-null result. A type other than 0, 1 or -1 leaves
                        // currentAd as it was but still redraws it.
                        updateAdView()
                    }
                })).subscribe()
        )
        // Runs after the subscription is set up, so the tracking helper sees a fully built view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    // The reader's names: the reward shown, whether the dialog is up, and what runs once it is
    // dismissed.
    var onDismiss: (() -> Unit)? = null

    /**
     * Same path as setRewardPoints, so the value is stored even while the dialog is inactive.
     */
    fun setReward(value: Int) = setRewardPoints(value)

    /**
     * False before the Dialog exists or after it is gone, because a null dialog never equals true.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /** The confirm (OK) button's action: the reward is taken, so the dialog closes. */
    fun confirm() = dismiss()

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The caller's lambda runs after the fragment's own dismiss handling.
        onDismiss?.invoke()
    }
}
