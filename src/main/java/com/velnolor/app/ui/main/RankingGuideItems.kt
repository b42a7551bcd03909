package com.velnolor.app.ui.main

import android.view.View
import com.velnolor.app.R
import popup.TooltipBuilder
import tooltip.Constraints
import tooltip.TooltipConfig

/**
 * The one-time guide on the ranking tab: a tip above the tab's item in the bottom navigation.
 */
class RankingGuideItems(private val anchor: View) : () -> TooltipConfig {
    override fun invoke(): TooltipConfig {
        val builder = TooltipBuilder(23)
        builder.anchor(anchor)
        (builder.config as TooltipConfig).layoutId = R.layout.home_ranking_guide
        builder.constraints(Constraints.TOP.plus(Constraints.ALIGN_END))
        return builder.config as TooltipConfig
    }
}
