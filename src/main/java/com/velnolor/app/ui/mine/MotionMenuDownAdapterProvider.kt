/*
 * Creates a fresh MotionMenuAdapter on each call, for the fragment's motionMenuDownAdapter.
 */
package com.velnolor.app.ui.mine

// Lambda for MineFragment.motionMenuDownAdapter
internal object MotionMenuDownAdapterProvider : () -> MineFragment.MotionMenuAdapter {
    override fun invoke(): MineFragment.MotionMenuAdapter {
        return MineFragment.MotionMenuAdapter()
    }
}
