/*
 * Forwards the UserInfo unchanged, with no Resource wrapper, to the view model's giftPackSubject.
 */
package com.velnolor.app.ui.gift

import app.model.UserInfo

class RequestUserInfoDisposable(private val viewModel: RewardViewModel) :
    (UserInfo) -> Unit {
    override fun invoke(p1: UserInfo) {
        viewModel.giftPackSubject
            .onNext(p1)
    }
}
