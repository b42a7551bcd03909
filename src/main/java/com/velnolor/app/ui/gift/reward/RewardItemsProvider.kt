/*
 * Builds a fresh list of eight reward items on every call, reading both labels through the owner
 * fragment. Index 0 carries the free label and the other seven the coin label, matching the
 * selectedIndex == 0 checks in the commit, label and tracking handlers.
 */
package com.velnolor.app.ui.gift.reward

import com.velnolor.app.R

import app.model.RewardItem

/**
 * Builds the list of reward items when getRewardItems() is called
 */
internal class RewardItemsProvider(
    private val owner: RewardFragment
): () -> ArrayList<RewardItem> {
    override fun invoke(): ArrayList<RewardItem> {
        val freeLabel = owner.freeLazy.value
        val moneyLabel = owner.getMoney()
        // Order matters, because those handlers look items up by selectedIndex.
        return arrayListOf(
            RewardItem(412, 0, R.drawable.ic_send_gift0, "", freeLabel),
            RewardItem(161, 50, R.drawable.ic_send_gift1, "", moneyLabel),
            RewardItem(162, 100, R.drawable.ic_send_gift2, "", moneyLabel),
            RewardItem(163, 200, R.drawable.ic_send_gift3, "", moneyLabel),
            RewardItem(164, 500, R.drawable.ic_send_gift4, "", moneyLabel),
            RewardItem(413, 800, R.drawable.ic_send_gift7, "", moneyLabel),
            RewardItem(165, 1000, R.drawable.ic_send_gift5, "", moneyLabel),
            RewardItem(166, 2000, R.drawable.ic_send_gift6, "", moneyLabel)
        )
    }
}
