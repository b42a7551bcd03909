/*
 * A no-argument function object that holds a PreferenceBubbleView and whose call is typed to
 * return a GestureDetector.
 */
package com.velnolor.app.widgets.preference

import android.view.GestureDetector

internal class PreferenceBubbleDetector constructor(
  private val bubble: PreferenceBubbleView
) : () -> GestureDetector {


  override fun invoke(): GestureDetector {
    return null!!
  }
}
