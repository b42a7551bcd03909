/*
 * Shows the avatars of up to three reward givers, a gift count and a send gift button. It then
 * gives each of these five views its own DetailTopFansClickListener. rewardTopThree must be set
 * before bindTopFans runs. The method can be called again, because it first hides all three
 * avatars.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velnolor.app.R
import app.databinding.BookDetailFansBinding
import app.model.RewardTopThree

@SuppressLint("ViewConstructor")
class DetailTopFansItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    private val binding by lazy { BookDetailFansBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var rewardTopThree: RewardTopThree

    var listenerSendGift: (() -> Unit)? = null

    var listenerLookTopFans: (() -> Unit)? = null

    fun bindTopFans() {
        // The avatars are hidden first, so a slot shown by a longer earlier list disappears when
        // the new list is shorter.
        binding.userHead1.visibility = GONE
        binding.userHead2.visibility = GONE
        binding.userHead3.visibility = GONE

        rewardTopThree.list.forEachIndexed { index, simpleUserInfo ->
            when (index) {
                0 -> {
                    binding.userHead1.visibility = VISIBLE
                }
                1 -> {
                    binding.userHead2.visibility = VISIBLE
                }
                2 -> {
                    binding.userHead3.visibility = VISIBLE
                }
            }

            // Entries after the third have no visibility case and fall through to the else target.
            // They all load into userHead3, and the last one is the image that stays.
            Glide.with(this)
                .load(simpleUserInfo.avatarUrl)
                .apply((createPlaceholderOptions(R.drawable.img_user) as RequestOptions).error(R.drawable.img_user))
                .into(when (index) {
                    0 -> binding.userHead1
                    1 -> binding.userHead2
                    else -> binding.userHead3
                })
        }

        binding.sendNum.text =
            if (rewardTopThree.rewardNum > 1) {
                String.format(context.getString(R.string.gifts_received), rewardTopThree.fuzzyRewardNum)
            } else {
                String.format(context.getString(R.string.gift_received), rewardTopThree.fuzzyRewardNum)
            }

        // Codes 0 to 4 tell the listeners apart, and each listener is built with this item.
        var clickListener = DetailTopFansClickListener(0, this)
        binding.sendNum.setOnClickListener(clickListener)

        clickListener = DetailTopFansClickListener(1, this)
        binding.userHead1.setOnClickListener(clickListener)

        clickListener = DetailTopFansClickListener(2, this)
        binding.userHead2.setOnClickListener(clickListener)

        clickListener = DetailTopFansClickListener(3, this)
        binding.userHead3.setOnClickListener(clickListener)

        clickListener = DetailTopFansClickListener(4, this)
        binding.sendGift.setOnClickListener(clickListener)
    }

}
