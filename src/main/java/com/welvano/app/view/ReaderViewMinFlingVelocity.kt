/*
 * Reads the system's minimum fling velocity, scaled for the reader view's display, each time it is
 * called.
 */
package com.welvano.app.view

import android.view.ViewConfiguration

internal class ReaderViewMinFlingVelocity constructor(
  private val view: ReaderView
) : () -> Int {

  override fun invoke(): Int = ViewConfiguration.get(view
      .context)
      .scaledMinimumFlingVelocity
}
