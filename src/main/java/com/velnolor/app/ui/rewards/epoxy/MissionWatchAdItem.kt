/*
 * Shows an ad mission's reward as "+reward". When showNum is 0, bind shows the finish marker and
 * fades the reward text to 30 percent opacity. Any other value hides the marker and restores full
 * opacity. ad is lateinit and must be set before bind.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velnolor.app.R
import com.velnolor.app.ui.rewards.domain.AdsItem
import app.databinding.ItemMissionWatchAdBinding

class MissionWatchAdItem(
    context: Context
) : FrameLayout(context, null, 0) {

    lateinit var ad: AdsItem

    private val binding: ItemMissionWatchAdBinding by lazy {

        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_watch_ad, this, false)
        addView(view)
        ItemMissionWatchAdBinding.bind(view)
    }

    fun bind() {
        binding.rewardText.text = "+${ad.reward}"
        if(ad.showNum==0){
            binding.missionFinish.visibility= View.VISIBLE
            binding.rewardText.alpha=0.3f
        }else{
            binding.missionFinish.visibility= View.GONE
            binding.rewardText.alpha=1f
        }
    }
}
