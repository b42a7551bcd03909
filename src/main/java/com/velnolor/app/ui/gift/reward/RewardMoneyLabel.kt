package com.velnolor.app.ui.gift.reward

import com.velnolor.app.R

/**
 * Label for "money"
 */
internal class RewardMoneyLabel(
    private val owner: RewardFragment
): () -> String { override fun invoke(): String = owner.requireContext().getString(R.string.account_center_header_coins) }
