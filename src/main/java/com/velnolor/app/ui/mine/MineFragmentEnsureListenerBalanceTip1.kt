/*
 * Shows the balance tip popup as the only step of a guide overlay on the mine fragment, with
 * highlighting off on its mask.
 */
package com.velnolor.app.ui.mine

import group.deny.highlight.HighlightController
import kotlin.collections.listOf

internal class MineFragmentEnsureListenerBalanceTip1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

        // 显示引导气泡
        val controller = HighlightController(this.fragment)
        val bTip = MineFragmentShowBalanceTipPopup1(fragment)
        // The step is only added while the overlay is hidden, but show() still runs either way.
        if (!controller.isShowing) {
            controller.highlightSteps.add(listOf(bTip.invoke()))
        }
        val maskContainer = controller.maskContainer
        maskContainer.enableHighlight = false
        maskContainer.interceptBackPressed = true
        controller.show()
    }
}
