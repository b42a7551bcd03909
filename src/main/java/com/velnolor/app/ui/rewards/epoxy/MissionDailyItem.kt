/*
 * Renders one daily mission row from a BenefitItem: a title, a reward line, an optional progress
 * bar and one action button whose look depends on the item's status. Callers set daily, and
 * optionally firstItem and dailyListener, before calling bind, which reads them all. The layout
 * inflates on the first binding access, and a tap on the button passes the bound item to
 * dailyListener.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import app.databinding.MissionDailyBinding
import app.model.BenefitItem

class MissionDailyItem(
    context: Context
) : FrameLayout(context, null, 0) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    lateinit var daily: BenefitItem
    var firstItem: Boolean = false

    @JvmField
    var dailyListener: ((BenefitItem) -> Unit)? = null

    private val binding: MissionDailyBinding by lazy {

        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_daily_layout, this, false)
        addView(view)
        MissionDailyBinding.bind(view)
    }


    fun bind() {
        binding.dailyName.text = daily.title

        if (daily.showProgress) {
            val reward = daily.rewardAmount
            val rewardType = daily.rewardType
            // Caps the shown count at the total, so a current count of 7 with a total of 5
            // displays as (5/5).
            val currentCount = daily.currentCount.coerceAtMost(daily.totalCount)
            val total = daily.totalCount

            // With rewardAmount 10, rewardType coins, current 3 and total 5 this yields "+10 coins
            // (3/5)".
            val desc = StringBuilder()
                .append("+")
                .append(reward)
                .append(" ")
                .append(rewardType)
                .append(" (")
                .append(currentCount)
                .append("/")
                .append(total)
                .append(")")
                .toString()

            binding.dailyDesc.text = desc

        } else {
            binding.dailyDesc.text = "+${daily.rewardAmount} ${daily.rewardType}"
        }


        // The first row hides its top connector line; every other row shows it.
        binding.topLine.visibility = if (firstItem) View.GONE else View.VISIBLE


        // bind can run again on the same instance, so the enabled flag and description visibility
        // changed by the branches below are reset to their defaults first.
        binding.dailyButton.isEnabled = true
        binding.dailyDesc.visibility = View.VISIBLE

        // statusCode is checked before state, so this branch wins whatever state holds: the
        // description is hidden and a go button is shown.
        if (daily.statusCode == "1008") {
            binding.dailyDesc.visibility = View.GONE
            binding.dailyButtonImage.visibility = View.GONE
            binding.dailyProgress.visibility = View.GONE
            binding.dailyButton.visibility = View.VISIBLE
            binding.dailyButton.setBackgroundResource(R.drawable.button_mission_daily_complete)
            binding.dailyButtonText.visibility = View.VISIBLE
            binding.dailyButtonText.setText(R.string.mission_daily_go)
            binding.dailyButtonText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            )
        } else if (daily.state == "already_received") {
            // A disabled button does not invoke its click listener, so already received items
            // never reach dailyListener.
            binding.dailyButton.isEnabled = false
            binding.dailyProgress.visibility = View.GONE
            binding.dailyButton.visibility = View.VISIBLE
            binding.dailyButton.setBackgroundResource(R.drawable.button_mission_daily_finish)
            binding.dailyButtonText.visibility = View.GONE
            binding.dailyButtonImage.visibility = View.VISIBLE
        } else if (daily.state == "hang_in_the_air") {
            // A progress bar is shown only when maxProgress is positive; the title then gains a
            // suffix, for example progress 2 of 3 gives "title (2/3)", replacing the plain title
            // set above.
            if (daily.maxProgress > 0) {
                binding.dailyProgress.visibility = View.VISIBLE
                binding.dailyProgress.max = daily.maxProgress
                binding.dailyProgress.progress = daily.progress

                binding.dailyName.text = "${daily.title} (${daily.progress}/${daily.maxProgress})"
            } else {
                binding.dailyProgress.visibility = View.GONE

            }


            binding.dailyButton.visibility = View.VISIBLE
            binding.dailyButton.setBackgroundResource(R.drawable.button_mission_daily_complete)
            binding.dailyButtonText.visibility = View.VISIBLE
            binding.dailyButtonImage.visibility = View.GONE
            binding.dailyButtonText.setText(R.string.mission_daily_go)
            binding.dailyButtonText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            )
        } else if (daily.state == "receive") {
            // Claimable items get the claim background and white label text.
            binding.dailyProgress.visibility = View.GONE
            binding.dailyButton.visibility = View.VISIBLE
            binding.dailyButton.setBackgroundResource(R.drawable.button_mission_daily_claim)
            binding.dailyButtonText.visibility = View.VISIBLE
            binding.dailyButtonText.setText(R.string.mission_daily_claim)
            binding.dailyButtonImage.visibility = View.GONE
            binding.dailyButtonText.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // Any state not matched above leaves the button views as the layout or an earlier bind
        // left them. The lambda reads dailyListener and daily at click time, so later changes to
        // either take effect.
        binding.dailyButton.setOnClickListener {
            dailyListener?.invoke(daily)
        }
    }
}
