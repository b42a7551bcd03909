/*
 * Builds the tooltip configuration that shows the given tips view below the highlighted anchor
 * view, aligned to its end.
 */
package com.velnolor.app.ui.bookdetail

import android.view.View
import tooltip.TooltipMargin
import tooltip.Constraints
import tooltip.TooltipConfig
import popup.TooltipBuilder
import app.book.db.ScreenUtils

class MoreTipsPopupAction(private val highlightView: View, private val view: View) : () -> TooltipConfig {
    override fun invoke(): TooltipConfig {
        val builder = TooltipBuilder(23)
        builder.anchor(highlightView)
        builder.config.tipsView = view
        builder.constraints(Constraints.BELOW.plus(Constraints.ALIGN_END))
        // The offsets of 3 and -2 go through ScreenUtils.dpToPx and are truncated to Int before
        // the margin is built.
        builder.margin(TooltipMargin(0, ScreenUtils.dpToPx(3).toInt(), ScreenUtils.dpToPx(-2).toInt()))
        return builder.config
    }
}
