package com.velnolor.app.ui.gift.reward

import com.velnolor.app.ui.gift.RewardListAdapter

/**
 * Adapter for the reward list
 */
internal object RewardAdapterFactory : () -> RewardListAdapter { override fun invoke(): RewardListAdapter = RewardListAdapter() }
