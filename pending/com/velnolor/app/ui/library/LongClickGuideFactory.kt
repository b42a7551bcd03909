/*
 * Builds the highlight spec for the long-click guide around a card view held in a shared
 * reference, setting its layout, rounded shape, pixel offsets, placement constraints and item
 * decoration, then returns the configured delegate.
 */
package com.velnolor.app.ui.library

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.h1_2
import com.velnolor.app.R
import group.deny.highlight.shape.RoundRectShape
import guide.Constraints
import guide.Highlight
import kotlin.jvm.internal.Ref
import tips.HighlightGuide
import app.book.db.ScreenUtils

class LongClickGuideFactory(private val lighterView: Ref.ObjectRef<CardView>) :
    Function0<Highlight> {
    override fun invoke(): Highlight = HighlightGuide(23)
        .apply {
            // The reference's element is read only when invoke runs, so it must be assigned before
            // the factory is called.
            setHighlightView(lighterView.element)
            with(delegate as Highlight) {
                layout = R.layout.layout_library_long_click_guide
                shape = RoundRectShape(ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(8f), 0f)
                offsetY = ScreenUtils.dpToPx(2.5f)
                offsetX = ScreenUtils.dpToPx(1.5f)
            }
            setConstraints(Constraints.TOP_TO_BOTTOM.plus(Constraints.END_TO_END))
            setItemDecoration(h1_2(top = ScreenUtils.dpToPx(4f).toInt()))
        }.delegate as Highlight
}
