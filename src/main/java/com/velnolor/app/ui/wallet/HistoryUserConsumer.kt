/*
 * Pushes each received user list into historySubject; a null list fails the cast to Any.
 */
package com.velnolor.app.ui.wallet

import app.model.UserInfo

class HistoryUserConsumer(private val viewModel: WalletViewModel) : (List<UserInfo>?) -> Unit {

    override fun invoke(t: List<UserInfo>?) {
        viewModel.historySubject.onNext(t as Any)
    }
}
