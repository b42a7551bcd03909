package com.velnolor.app.ui.wallet

import app.model.UserInfo

/**
 * Forwards user info unchanged into userInfoSubject (a null fails the cast, as RxJava takes no null).
 */
class UserInfoConsumer(private val viewModel: WalletViewModel) : (UserInfo?) -> Unit {

    override fun invoke(t: UserInfo?) {
        viewModel.userInfoSubject.onNext(t as UserInfo)
    }
}
