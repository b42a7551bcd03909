/*
 * Builds the highlight parameters for the library's drag long-click guide each time it is invoked.
 * It targets the card held in the shared reference and attaches the guide layout. It then sets a
 * rounded-rect shape, padding, placement constraints and a decoration on the builder's params
 * object, and returns that object.
 */
package com.velnolor.app.ui.library

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.h1_2
import builder.HighlightBuilder
import com.velnolor.app.R
import group.deny.highlight.shape.RoundRectShape
import highlight.Constraints
import highlight.HighlightParameter
import kotlin.jvm.internal.Ref
import util.dp

internal class DragGuideHighlightFactory(private val lighterView: Ref.ObjectRef<CardView>) :
  () -> HighlightParameter {
  override fun invoke(): HighlightParameter {
    val builder = HighlightBuilder(23)
    // The reference is read here, at call time, so the card must be assigned before this is
    // invoked.
    builder.highlightView(lighterView.element)
    (builder.params as HighlightParameter).layoutId = R.layout.layout_library_drag_long_click_guide
    val shape = RoundRectShape(8f.dp, 8f.dp, 0f)
    (builder.params as HighlightParameter).shape = shape
    val horizontalPadding = 2.5f.dp
    (builder.params as HighlightParameter).horizontalPadding = horizontalPadding
    val verticalPadding = 1.5f.dp
    (builder.params as HighlightParameter).verticalPadding = verticalPadding
    builder.constraints(Constraints.BOTTOM_CENTER.plus(Constraints.RIGHT_LEFT))
    builder.decoration(h1_2(0, 4.dp.toInt(), 0, 13, 0))
    return builder.params as HighlightParameter
  }
}
