/*
 * Passes the top-three reward ranking straight to the epoxy controller as its top-fans data.
 */
package com.velnolor.app.ui.bookdetail

import app.model.RewardTopThree

internal class RewardInfoHandler(private val fragment: BookDetailFragment) : (RewardTopThree) -> Unit {
    override fun invoke(rewardTopThree: RewardTopThree) {
        with(fragment) {
            epoxyController.setTopFans(rewardTopThree)
        }
    }
}
