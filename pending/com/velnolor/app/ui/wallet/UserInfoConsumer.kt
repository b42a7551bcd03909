package com.velnolor.app.ui.wallet

import app.model.UserInfo

/**
 * Forwards user info unchanged, including null, into userInfoSubject.
 */
class UserInfoConsumer(private val viewModel: WalletViewModel) : (UserInfo?) -> Unit {

    override fun invoke(t: UserInfo?) {
        viewModel.userInfoSubject.onNext(t as Any)
    }
}
