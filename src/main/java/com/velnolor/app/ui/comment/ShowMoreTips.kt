package com.velnolor.app.ui.comment

import android.view.View
import app.book.db.ScreenUtils as DisplayUtils
import popup.TooltipBuilder
import tooltip.Constraints
import tooltip.TooltipConfig
import tooltip.TooltipMargin

/**
 * The comment's "more" popup (tipsView) as a guide tip: below the tapped view, end edges
 * together, as CommentFragment places its own.
 */
class ShowMoreTips(private val anchor: View, private val tipsView: View) : () -> TooltipConfig {
    override fun invoke(): TooltipConfig {
        val builder = TooltipBuilder(23)
        builder.config.tipsView = tipsView
        builder.anchor(anchor)
        builder.constraints(Constraints.BELOW.plus(Constraints.ALIGN_END))
        builder.margin(TooltipMargin(0, DisplayUtils.dpToPx(3).toInt(), DisplayUtils.dpToPx(-2).toInt()))
        return builder.config
    }
}
