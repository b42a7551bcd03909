/*
 * Passes the received UserInfo, unwrapped and unchanged, on to the view model's rewardSubject.
 */
package com.velnolor.app.ui.bookdetail

import app.model.UserInfo

class RequestUserHandler(private val viewModel: BookDetailViewModel) : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
        viewModel.rewardSubject.onNext(userInfo)
    }
}
