/*
 * Each inset pass sets the view's bottom padding to the bottom system-window inset and hands the
 * same insets back unconsumed.
 */
package app.framework.common.ui.reader_group

import android.view.View
import android.view.WindowInsets

/** Keeps the reader menu above the navigation bar. */
class InsetsListener : View.OnApplyWindowInsetsListener {

  /**
   * systemWindowInsetBottom is deprecated from API 30, so the warning is suppressed here.
   */
  @Suppress("DEPRECATION")
  override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
    return insets
  }
}
