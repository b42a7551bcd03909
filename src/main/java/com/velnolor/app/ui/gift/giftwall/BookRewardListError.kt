package com.velnolor.app.ui.gift.giftwall

import com.velnolor.app.ui.payment.log.PageState

/**
 * Switches the page state to ERROR when loading the rewards fails.
 */
internal class BookRewardListError(
    private val viewModel: GiftWallViewModel
) : (Throwable) -> Unit {

    /**
     * The throwable is not inspected. Every failure maps to the same ERROR state.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.rewardsSubject.onNext(PageState.ERROR)
    }
}
