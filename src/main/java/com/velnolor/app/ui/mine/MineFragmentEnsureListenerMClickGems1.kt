/*
 * Passes checkLogin, tagged with source "mine", the action that opens the premium screen and logs
 * a gems balance click.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.checkLogin

internal class MineFragmentEnsureListenerMClickGems1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {

        fragment.checkLogin(
            source = "mine",
            block = MineFragmentEnsureListenerMClickGems11(fragment)
        )
    }
}
