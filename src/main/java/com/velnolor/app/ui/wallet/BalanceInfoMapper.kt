/*
 * Turns any Int into a Completable that runs getUserInfo, drops its value and swallows any error.
 */
package com.velnolor.app.ui.wallet

import io.reactivex.CompletableSource
class BalanceInfoMapper(private val viewModel: WalletViewModel) : (Int) -> CompletableSource {

    override fun invoke(t: Int): CompletableSource {
        return viewModel.userRepository.getUserInfo().ignoreElement().onErrorComplete()
    }
}
