/*
 * An abstract View subclass built from a Context alone, with the ClickableViewAccessibility lint
 * warning suppressed for the whole class.
 */
package com.velnolor.app.widgets.preference

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

@SuppressLint("ClickableViewAccessibility")
abstract class PreferenceBubbleView constructor(
  context: Context
) : View(context) {


}
