package com.velnolor.app.ui.gift.reward

/**
 * Pages that might show ads
 */
internal object RewardAdsPagesProvider : () -> ArrayList<String> {
    /**
     * Must match the key CommitRewardHandler uses to check for and show ads.
     */
    override fun invoke(): ArrayList<String> = arrayListOf("reward_item_list")
}
