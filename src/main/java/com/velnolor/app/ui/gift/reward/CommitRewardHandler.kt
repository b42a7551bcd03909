package com.velnolor.app.ui.gift.reward

import android.content.Context
import android.content.Intent

import com.velnolor.app.ui.login.email.LoginIntents

import group.deny.ad.admob.AdDelegateFragment

/**
 * When the commit button is clicked:
 * - If selectedIndex == 0 (free item), show an ad if available.
 * - Otherwise, if the user has enough coins, send the gift and disable the button;
 *   if not, navigate to the payment screen.
 */
internal class CommitRewardHandler(
    private val owner: RewardFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Index 0 is the free item (cost 0 in RewardItemsProvider). It is paid for by watching an
        // ad, not with coins.
        if (owner.selectedIndex == 0) {
            // With no ad ready, the click does nothing.
            if (owner.adDelegate.hasAvailableAd("reward_item_list")) {
                // Set before the ad shows, using the same key as RewardAdsPagesProvider.
                owner.pendingPage = "reward_item_list"
                AdDelegateFragment.showAd(owner.adDelegate, "reward_item_list")
            }
        } else {
            // loadCount is bonus plus coin balance. A value of 120 affords the 100 item but not
            // the 200 one.
            if (owner.loadCount >= owner.getRewardItems()[owner.selectedIndex].coins) {
                // Execute reward
                owner.viewModel.reward(
                    owner.getRewardItems()[owner.selectedIndex].id,
                    owner.getRewardItems()[owner.selectedIndex].amount,
                    false
                )
                // Blocks a second send while the request runs. SendGiftTracker re-enables it when
                // the result arrives.
                with(owner.binding) { commitButton.isEnabled = false }
            } else {
                // Navigate to Payment
                val context: Context = owner.requireContext()
                val intent: Intent = LoginIntents.createPayIntent(context, "details")
                owner.startActivity(intent)
            }
        }
    }
}
