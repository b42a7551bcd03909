/*
 * Renders the seven-day check-in card from a CheckInGroup. updateViews fills in each day's reward
 * text and its signed or enabled look. It then sets the check-in and watch-ad buttons from
 * signState and, in state 3, from adMissionType. sign is lateinit, so it must be assigned before
 * updateViews. welfareList can hold at most seven entries, because entry i drives the i-th of the
 * seven day views. Both buttons pass clicks to nullable listener fields, so a tap does nothing
 * while those fields are unset.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.book.db.ScreenUtils
import app.databinding.MissionCheckInItemBinding
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import com.velnolor.app.ui.rewards.domain.AdMissionType
import com.velnolor.app.ui.rewards.domain.CheckInGroup

class MissionCheckInItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: MissionCheckInItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_check_in, this, false)
        addView(view)
        MissionCheckInItemBinding.bind(view)
    }

    private val dayIvs: List<AppCompatImageView> by lazy {
        listOf(
            binding.dayImage1,
            binding.dayImage2,
            binding.dayImage3,
            binding.dayImage4,
            binding.dayImage5,
            binding.dayImage6,
            binding.dayImage7
        )
    }

    /**
     * Holds the same seven reward views as dayRewards; this list drives the enabled state, while
     * dayRewards carries the text.
     */
    private val dayTvs: List<AppCompatTextView> by lazy {
        listOf(
            binding.dayReward1,
            binding.dayReward2,
            binding.dayReward3,
            binding.dayReward4,
            binding.dayReward5,
            binding.dayReward6,
            binding.dayReward7
        )
    }

    private val dayRewards: List<AppCompatTextView> by lazy {
        listOf(
            binding.dayReward1,
            binding.dayReward2,
            binding.dayReward3,
            binding.dayReward4,
            binding.dayReward5,
            binding.dayReward6,
            binding.dayReward7
        )
    }

    lateinit var sign: CheckInGroup

    // Fields, as MissionCheckInClickListener reads them.
    @JvmField
    var checkInListener: ((CheckInGroup) -> Unit)? = null
    @JvmField
    var checkRuleListener: (() -> Unit)? = null

    companion object {
        /** A static field whose read makes sure this class is initialised (the Java listener reads it). */
        const val DEFAULT_INDEX = 0
    }

    fun updateViews() {
        // An eighth entry would throw IndexOutOfBoundsException, and with fewer than seven entries
        // the remaining days keep whatever was drawn last.
        sign.welfareList.forEachIndexed { index, it ->
            dayRewards[index].text = "+" + it.reward

            // A day is selected only when its state is "signed" and enabled only when it is
            // "unsign"; any other state string leaves it unselected and disabled.
            dayIvs[index].isSelected = it.state == "signed"
            dayTvs[index].isEnabled = it.state == "unsign"
        }

        // The lambda reads the sign field when the tap happens, so the listener gets the group
        // bound at that moment.
        binding.checkInButton.setOnClickListener { checkInListener?.invoke(sign) }

        // signState 2: checked in today, 1: an ad can be watched, 3: mission task offer
        if (sign.signState == 2) {
            binding.checkInButton.isSelected = true
            binding.watchAdButton.text =
                context.getString(R.string.mission_check_in_watch_ad_tomorrow, sign.tomorrowPremium.toInt())
            binding.watchAdButton.setDrawableLeft(null)
            binding.watchAdButton.isEnabled = false
        } else if (sign.signState == 1) {
            binding.watchAdButton.isEnabled = true
            binding.checkInButton.isSelected = false
            binding.watchAdButton.text =
                context.getString(R.string.mission_check_in_watch_ad, sign.watchedCheckInAdVouchers)
            binding.watchAdButton.setDrawableLeft(
                ContextCompat.getDrawable(context, R.drawable.ic_mission_checkin_ad_video)
            )
        } else if (sign.signState == 3) {
            binding.watchAdButton.isEnabled = true
            binding.checkInButton.isSelected = false
            if (AdMissionType.areEqual(sign.adMissionType, 0)) {
                if (sign.checkInButtonDes.contains(sign.missionTaskName)) {
                    // Text before the first occurrence of missionTaskName is made bold, and the
                    // text from there to the end is set to 10sp; for example, "Read now Task A"
                    // with the name "Task A" gives a bold "Read now " and a small "Task A".
                    val ssb = SpannableStringBuilder(sign.checkInButtonDes)
                    val start = sign.checkInButtonDes.indexOf(sign.missionTaskName)
                    val end = sign.checkInButtonDes.length
                    // applyDimension turns 10sp into pixels for the current display metrics,
                    // because AbsoluteSizeSpan is given a pixel size here.
                    ssb.setSpan(
                        AbsoluteSizeSpan(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics).toInt()),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        start,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.watchAdButton.text = ssb
                } else {
                    binding.watchAdButton.text = sign.checkInButtonDes
                }
                binding.watchAdButton.setDrawableLeft(null)
            } else if (AdMissionType.areEqual(sign.adMissionType, 1)) {
                binding.watchAdButton.text =
                    context.getString(R.string.mission_check_in_watch_ad, sign.watchedCheckInAdVouchers)
                binding.watchAdButton.setDrawableLeft(
                    ContextCompat.getDrawable(context, R.drawable.ic_mission_checkin_ad_video)
                )
            }
        } else {
            // Any signState other than 1, 2 or 3 shows the plain check-in label with no icon.
            binding.watchAdButton.isEnabled = true
            binding.checkInButton.isSelected = false
            binding.watchAdButton.text =
                context.getString(R.string.check_in)
            binding.watchAdButton.setDrawableLeft(null)
        }

        binding.checkRuleButton.setOnClickListener { checkRuleListener?.invoke() }
    }
}
