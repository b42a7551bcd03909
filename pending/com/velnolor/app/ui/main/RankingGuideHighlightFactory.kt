/*
 * Builds the guide parameters for the ranking-tab highlight. It fills a ServiceHolder with the
 * given view, the ranking guide layout, a RectShape made from two 27dp values, a margin that
 * includes -80dp, and default constraints, then returns the holder's params.
 */
package com.velnolor.app.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.h1_2
import com.velnolor.app.R
import group.deny.highlight.shape.RectShape
import guide.GuideConstraints
import guide.GuideParams
import app.analytics.ServiceHolder
import app.book.db.ScreenUtils

class RankingGuideHighlightFactory(
        private val highlightView: ConstraintLayout
) : () -> GuideParams {
    override fun invoke(): GuideParams {
        val holder = ServiceHolder(23)
        holder.setHighlightView(highlightView)
        (holder.params as GuideParams).layoutId = R.layout.layout_ranking_guide
        val shape = RectShape(ScreenUtils.dpToPx(27.0f), ScreenUtils.dpToPx(27.0f), 0.0f)
        (holder.params as GuideParams).highShape = shape
        holder.setMargin(h1_2(0, 0, ScreenUtils.dpToPx(-80).toInt(), 11, 0))
        holder.setConstraints(GuideConstraints.of(GuideConstraints.DEFAULT))
        // This is the same params object changed by the setters above, so every change must happen
        // before this return; each cast throws ClassCastException if params is not a GuideParams.
        return holder.params as GuideParams
    }
}
