package com.velnolor.app.ui.gift.reward

import com.velnolor.app.R

/**
 * Label for "free" item
 */
internal class RewardFreeLabel(
    private val owner: RewardFragment
): () -> String { override fun invoke(): String = owner.requireContext().getString(R.string.free) }
