/*
 * Runs trackVipEnterClick through fragment.runIfLoggedIn, passing 1001 and "mine".
 */
package com.velnolor.app.ui.mine

/**
 * 会员界面相关监听
 */
internal class MineFragmentVipListener(
    private val fragment: MineFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.runIfLoggedIn(1001, "mine") {
            fragment.trackVipEnterClick()
        }
    }
}
