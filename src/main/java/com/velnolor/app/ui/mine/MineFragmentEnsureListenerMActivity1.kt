/*
 * Opens the activity center from the mine screen, with no login check and no analytics event.
 */
package com.velnolor.app.ui.mine

import android.content.Intent
import com.velnolor.app.ui.activitycenter.ActivityCenterActivity

internal class MineFragmentEnsureListenerMActivity1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // This throws if the fragment is not attached.
        val context = fragment.requireContext()
        context.startActivity(
            Intent(
                context,
                ActivityCenterActivity::class.java
            )
        )
    }
}
