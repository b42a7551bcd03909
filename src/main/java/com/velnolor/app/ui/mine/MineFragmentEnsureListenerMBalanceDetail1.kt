/*
 * Passes checkLogin, tagged with source "mine", the action that opens the wallet screen and logs
 * the click.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.checkLogin

internal class MineFragmentEnsureListenerMBalanceDetail1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {

        fragment.checkLogin(
            source = "mine",
            block = MineFragmentEnsureListenerMBalanceDetail11(fragment)
        )
    }
}
