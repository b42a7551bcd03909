/*
 * Shows a fixed entry row whose only behavior is a tap handler. bind first touches the lazy
 * binding, which inflates and adds the layout, then makes a tap on its root call
 * toActiveCenterListener, read at click time, so a null listener does nothing.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.ItemMissionToActiveCenterBinding

class MissionToActiveCenterItem(
    context: Context
) : FrameLayout(context, null, 0) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    var toActiveCenterListener: (() -> Unit)? = null

    private val binding: ItemMissionToActiveCenterBinding by lazy {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_to_active_center_layout, this, false)
        addView(view)
        ItemMissionToActiveCenterBinding.bind(view)
    }


    fun bind() {
        binding.root.setOnClickListener {
            toActiveCenterListener?.invoke()
        }
    }
}
