/*
 * Splits motion menus into the fragment's up and down adapters, keeping input order within each
 * list, and hides each menu view whose list is empty.
 */
package com.velnolor.app.ui.mine

import androidx.core.view.isVisible
import app.model.MotionMenu

internal class MineFragmentMotionMenuHandler(
    private val fragment: MineFragment
) : (List<MotionMenu>) -> Unit {
    override fun invoke(menus: List<MotionMenu>) {
        val up = arrayListOf<MotionMenu>()
        val down = arrayListOf<MotionMenu>()
        menus.forEach {
            // Only an exact "up" goes up, and any other value, such as "Up" or "down", goes down.
            if (it.position == "up") {
                up += it
            } else {
                down += it
            }
        }
        fragment.motionMenuUpAdapter.setNewData(up)
        fragment.motionMenuDownAdapter.setNewData(down)
        fragment.binding.motionMenuUp.isVisible = up.isNotEmpty()
        fragment.binding.motionMenuDown.isVisible = down.isNotEmpty()
    }
}
