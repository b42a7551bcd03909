/*
 * Renders one mission ad row from an AdConfig. The layout is inflated the first time binding is
 * read. userProps then sets the reward title and uses adState to choose which of the claim button,
 * countdown and finished mark is shown. It also wires the claim click to adClickedListener. ad is
 * lateinit, so it must be assigned before updateAdViews or userProps runs. In state 2 the timer's
 * finish callback shows the claim button and hides the timer by itself, with no new bind.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import config.AdConfig
import com.velnolor.app.R
import app.databinding.MissionAdItemBinding

class MissionAdItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: MissionAdItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_ad, this, false)
        addView(view)
        MissionAdItemBinding.bind(view)
    }

    lateinit var ad: AdConfig

    @JvmField
    var adClickedListener: ((AdConfig) -> Unit)? = null

    /** Sets adClickedListener, as the generated model does on bind and unbind. */
    fun setAdClickedListener(listener: ((AdConfig) -> Unit)?) {
        adClickedListener = listener
    }

    companion object {
        /** The index the shared click handler reads before it handles the ad's click. */
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /** userProps under the name the generated model calls after each bind. */
    fun updateAdViews() = userProps()

    fun userProps() {
        binding.missionAdTitle.text =
            context.resources.getString(R.string.purchase_sku_caption_prize, ad.reward.toString())

        // adState 2 counts down, 3 is finished, 1 and 5 show the claim button
        binding.missionAdButtonComplete.isVisible =
            ad.adState == 1 || ad.adState == 5

        binding.missionAdTiming.isVisible = ad.adState == 2
        binding.missionAdFinish.isVisible = ad.adState == 3

        // Cleared first so that a recycled row does not keep the finish callback of an earlier ad
        // that was in state 2.
        binding.missionAdTiming.setOnTimerFinishListener(null)

        if (ad.adState == 2) {
            binding.missionAdTiming.setOnTimerFinishListener {
                binding.missionAdButtonComplete.isVisible = true
                binding.missionAdButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim)
                binding.missionAdTiming.isVisible = false
            }
            binding.missionAdTiming.setTimePatterIsMinAndSecond(true)
            binding.missionAdTiming.setTimePattern("%1\$02d:%2\$02d")
            // remainingTime is added to the current time in milliseconds and the sum is divided by
            // 1000, so the timer gets an end point in seconds; for example, a remainingTime of
            // 90000 gives now plus 90 seconds.
            binding.missionAdTiming.setElapseTime((System.currentTimeMillis() + ad.remainingTime) / 1000)
            binding.missionAdTiming.onStartTiming()
        } else if (ad.adState == 1) {
            binding.missionAdButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim)
        } else {
            binding.missionAdButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim_no_click)
        }

        binding.missionAdButtonComplete.setOnClickListener { adClickedListener?.invoke(ad) }
    }
}
