package com.velnolor.app.ui.gift.giftwall

import com.velnolor.app.ui.payment.log.PageState
import app.model.BookReward

/**
 * Filter step: checks if the list is empty. If empty, sends a PageState.EMPTY to rewardsSubject.
 * Otherwise, it sends PageState.COMPLETE.
 * Returns true if the list is NOT empty; returns false if the list is empty.
 */
internal class BookRewardListFilter(
    private val viewModel: GiftWallViewModel
) : (List<BookReward>) -> Boolean {
    /**
     * One state is emitted per list, empty or not. Only non-empty lists pass on to later steps.
     */
    override fun invoke(list: List<BookReward>): Boolean {
        // If the list is empty -> show EMPTY, else -> show COMPLETE
        if (list.isEmpty()) {
            viewModel.rewardsSubject.onNext(PageState.EMPTY)
        } else {
            viewModel.rewardsSubject.onNext(PageState.COMPLETE)
        }
        // Indicate that the chain should continue only if the list is NOT empty
        return list.isNotEmpty()
    }
}
