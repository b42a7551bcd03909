/*
 * Recomputes the user's spendable balance from each incoming UserInfo and relabels the commit
 * button to match the current selection.
 */
package com.velnolor.app.ui.gift.reward

import com.velnolor.app.R

import app.model.UserInfo

/**
 * Updates the commit button label after receiving user info:
 * - If selectedIndex == 0 => R.string.send_gift_watch_ad
 * - Else if loadCount >= cost => R.string.send_gift_dia
 * - Else => R.string.get_coins_dia
 */
internal class UserInfoLabelUpdater(
    private val owner: RewardFragment
) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        // The sum of bonus and coin is stored on the owner, where CommitRewardHandler compares it
        // against the selected item's coins.
        owner.loadCount = userInfo.bonus.plus(userInfo.coin)
        val loadCount = owner.loadCount
        if (owner.selectedIndex == 0) {
            with(owner.binding) {
                commitButton.text = owner.requireContext().getString(R.string.send_gift_watch_ad)
            }
        } else {
            // An equal balance counts as enough: bonus 30 plus coin 70 gives 100, enough for an
            // item costing 100 coins but not one costing 200.
            if (loadCount >= owner.getRewardItems()[owner.selectedIndex].coins) {
                with(owner.binding) {
                    commitButton.text = owner.requireContext().getString(R.string.send_gift_dia)
                }
            } else {
                with(owner.binding) {
                    commitButton.text = owner.requireContext().getString(R.string.get_coins_dia)
                }
            }
        }
    }
}
