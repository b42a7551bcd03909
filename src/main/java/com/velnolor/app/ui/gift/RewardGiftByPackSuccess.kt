/*
 * Emits a success Resource holding the constructor's imageUrl, not the received RewardPackResult,
 * on errorSubject, then calls loadGiftPack to refresh the packs.
 */
package com.velnolor.app.ui.gift

import resource.Resource
import model.RewardPackResult

class RewardGiftByPackSuccess(
    private val viewModel: RewardViewModel,
    private val imageUrl: String
) : (RewardPackResult) -> Unit {
    override fun invoke(p1: RewardPackResult) {
        Resource.success(imageUrl)
            .run {
                viewModel.errorSubject
                    .onNext(this)

                viewModel.loadGiftPack()
            }
    }
}
