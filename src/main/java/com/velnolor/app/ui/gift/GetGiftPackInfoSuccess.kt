/*
 * Emits the gift pack list as a success Resource on rewardStatusSubject, where
 * GetGiftPackInfoError emits failures.
 */
package com.velnolor.app.ui.gift

import resource.Resource
import app.model.GiftPack

class GetGiftPackInfoSuccess(private val viewModel: RewardViewModel) :
    (List<GiftPack>) -> Unit {
    override fun invoke(p1: List<GiftPack>) {
        viewModel.rewardStatusSubject
            .onNext(Resource.success(p1))
    }
}
