/*
 * Passes checkLogin, tagged with source "mine", the action that opens the payment log and logs a
 * coin balance click.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.checkLogin

internal class MineFragmentEnsureListenerMClickCoin1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {

        fragment.checkLogin(
            source = "mine",
            block = MineFragmentEnsureListenerMClickCoin11(fragment)
        )
    }
}
