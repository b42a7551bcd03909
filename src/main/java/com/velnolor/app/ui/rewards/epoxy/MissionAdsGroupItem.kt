/*
 * Shows an ad group as a card holding a nested RecyclerView, which is driven by its own
 * MissionAdsGroupController, plus a title, a countdown, a claim button and a finished mark.
 * setModels only stores the models. setModelsToController, or updateViews, pushes them into the
 * controller and redraws the state, so adsGroup must be set and setModels called before it runs.
 * State 2 runs a countdown that calls timerFinishedListener when it ends. States 1 and 2 scroll
 * the list to the group's nextAdIndex. The claim button reports the group's firstWatchedAd and
 * does nothing when that is null.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.R
import com.velnolor.app.ui.rewards.domain.AdsGroup
import com.velnolor.app.ui.rewards.domain.AdsItem
import com.velnolor.app.widgets.CenterLayoutManager
import app.databinding.MissionAdCardBinding

class MissionAdsGroupItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: MissionAdCardBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_watch_ad_layout, this, false)
        addView(view)
        MissionAdCardBinding.bind(view)
    }

    private val controller = MissionAdsGroupController()

    /**
     * Reading binding here inflates the card during construction, and the controller's adapter is
     * attached once for the life of this view.
     */
    init {
        binding.rvWatchAd.run {
            setLayoutManager(
                CenterLayoutManager(binding.rootView.context)
            )
            adapter = controller.adapter
        }
    }

    private var models: List<EpoxyModel<*>> = emptyList()

    fun setModels(models: List<EpoxyModel<*>>) {
        this.models = models
    }

    fun scrollToCurrentDay() {
        binding.rvWatchAd.run {
            val lm = layoutManager as CenterLayoutManager
            val index = this@MissionAdsGroupItem.adsGroup.nextAdIndex
            if (layoutManager != null) {
                // Posted so that the scroll runs on a later pass of the message queue, not during
                // the bind itself.
                post { lm.smoothScrollToPosition(this, RecyclerView.State(), index) }
            }
        }
    }

    lateinit var adsGroup: AdsGroup
    var adClickedListener: ((AdsItem) -> Unit)? = null

    var timerFinishedListener: (() -> Unit)? = null

    /** setModelsToController under the name the generated model calls after each bind. */
    fun updateViews() = setModelsToController()

    fun setModelsToController() {
        controller.setModels(models)

        binding.tvDailyTitle.text =
            context.getString(R.string.mission_check_in_watch_ad, adsGroup.totalReward)

        val event = adsGroup.firstWatchedAd
        // adState 2 counts down to the next ad, 1 shows the claim button, anything else is finished
        when (adsGroup.adState) {
            2 -> {
                binding.missionAdFinish.isVisible = false
                binding.missionAdButtonComplete.isVisible = false

                binding.missionAdTiming.run {
                    isVisible = true
                    setOnTimerFinishListener {
                        timerFinishedListener?.invoke()
                    }
                    setTimePatterIsMinAndSecond(true)
                    setTimePattern("%1\$02d:%2\$02d")
                    // Unlike MissionAdItem, which passes an end time, this gives the timer
                    // remainingTime directly as its duration.
                    setLimitDuring(adsGroup.remainingTime)
                    onStartTiming()
                }

                scrollToCurrentDay()
            }

            1 -> {
                binding.missionAdFinish.isVisible = false
                binding.missionAdTiming.isVisible = false

                binding.missionAdButtonComplete.isVisible = true
                scrollToCurrentDay()
            }

            else -> {
                binding.missionAdFinish.isVisible = true
                binding.missionAdTiming.isVisible = false
                binding.missionAdButtonComplete.isVisible = false
            }
        }
        binding.missionAdButtonComplete.setOnClickListener {
            event?.let { adClickedListener?.invoke(it) }
        }
    }
}
