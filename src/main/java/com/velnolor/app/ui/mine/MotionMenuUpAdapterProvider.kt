/*
 * Creates a fresh MotionMenuAdapter on each call; this stateless object can be shared.
 */
package com.velnolor.app.ui.mine

// Lambda for MineFragment.motionMenuUpAdapter
internal object MotionMenuUpAdapterProvider : () -> MineFragment.MotionMenuAdapter {
    override fun invoke(): MineFragment.MotionMenuAdapter {
        return MineFragment.MotionMenuAdapter()
    }
}
