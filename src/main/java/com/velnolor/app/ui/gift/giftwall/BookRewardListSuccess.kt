/*
 * Forwards each loaded reward list unchanged to the view model's errorSubject.
 */
package com.velnolor.app.ui.gift.giftwall

import app.model.BookReward

/**
 * Publishes the loaded list of rewards.
 */
internal class BookRewardListSuccess(
    private val viewModel: GiftWallViewModel
) : (List<BookReward>) -> Unit {

    override fun invoke(list: List<BookReward>) {
        viewModel.errorSubject.onNext(list)
    }
}
