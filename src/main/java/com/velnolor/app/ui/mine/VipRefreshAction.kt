/*
 * Ignores its Int argument and returns a Completable that refreshes the user's VIP detail,
 * discarding the fetched value.
 */
package com.velnolor.app.ui.mine

import io.reactivex.Completable

// Lambda from VipInfoViewModel.updateAction()
internal class VipRefreshAction(private val viewModel: VipInfoViewModel) : (Int) -> Completable {
    override fun invoke(it: Int) =
        (viewModel.userRepository as com.elritix.data.UserDataRepository).refreshUserVIPDetailInfo().ignoreElement()
}
