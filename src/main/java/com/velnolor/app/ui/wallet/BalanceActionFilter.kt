/*
 * Predicate that ignores its Int argument and passes only while AppInjection.userId() is above
 * zero.
 */
package com.velnolor.app.ui.wallet

import group.deny.velnolor.injection.AppInjection

class BalanceActionFilter(private val viewModel: WalletViewModel) : (Int) -> Boolean {

    override fun invoke(t: Int): Boolean {
        return AppInjection.userId() > 0
    }
}
