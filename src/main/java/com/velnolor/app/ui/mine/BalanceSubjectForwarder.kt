/*
 * Pushes each received UserVipOwner into the view model's balanceSubject, so its subscribers see
 * the update.
 */
package com.velnolor.app.ui.mine

import app.model.UserVipOwner

// Lambda from VipInfoViewModel.requestAction()
internal class BalanceSubjectForwarder(private val viewModel: VipInfoViewModel) : (UserVipOwner) -> Unit {
    override fun invoke(it: UserVipOwner) {
        viewModel.balanceSubject.onNext(it)
    }
}
