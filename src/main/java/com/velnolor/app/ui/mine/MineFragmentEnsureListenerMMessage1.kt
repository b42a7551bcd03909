/*
 * Passes checkLogin, with source "mine", the action that opens the notification page and logs the
 * tap.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.checkLogin

internal class MineFragmentEnsureListenerMMessage1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {


        fragment.checkLogin(source = "mine", block = MineFragmentEnsureListenerMMessage11(fragment))
    }
}
