package com.velnolor.app.ui.wallet

import nd.c_2

/**
 * Ignores the emitted value; each emission asks the repository for user info again.
 */
class BalanceInfoMapper(private val viewModel: WalletViewModel) : (Int) -> c_2 {

    override fun invoke(t: Int): c_2 {
        return viewModel.userRepository.getUserInfo().d().c()
    }
}
