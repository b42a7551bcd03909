/*
 * Passes checkLogin, with source "mine", the action that opens the profile screen and logs the
 * tap.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.checkLogin

internal class MineFragmentEnsureListenerMHeaderView1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {

        fragment.checkLogin(source = "mine", block = MineFragmentEnsureListenerMHeaderView11(fragment))
    }
}
