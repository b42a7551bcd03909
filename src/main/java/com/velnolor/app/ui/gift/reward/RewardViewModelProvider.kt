/*
 * Fetches the RewardViewModel kept by the parent fragment, so fragments under that parent share
 * one instance.
 */
package com.velnolor.app.ui.gift.reward

import androidx.lifecycle.ViewModelProvider

import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.gift.RewardViewModel

/**
 * The ViewModel for reward operations, scoped to the parent fragment
 */
internal class RewardViewModelProvider(
    private val owner: RewardFragment
) : () -> RewardViewModel {
    override fun invoke(): RewardViewModel {
        val factory = BookDetailViewModelFactory(owner.type, 6)
        // Throws without a parent fragment; the factory runs only if no instance exists yet.
        return ViewModelProvider(
            owner.requireParentFragment(),
            factory
        ).get(RewardViewModel::class.java)
    }
}
