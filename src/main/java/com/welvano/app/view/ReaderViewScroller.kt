/*
 * Creates an OverScroller for the Context whose scrolls ease out through a DecelerateInterpolator
 * with factor 1.25, which slows down more sharply than factor 1.
 */
package com.welvano.app.view

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

internal class ReaderViewScroller constructor(
  private val context: Context
) : () -> OverScroller {

  override fun invoke(): OverScroller =
      OverScroller(
          /* context = */ context,
          /* interpolator = */ DecelerateInterpolator(1.25F)
      )
}
