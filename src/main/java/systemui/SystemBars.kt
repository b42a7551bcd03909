package systemui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides the status and navigation bars of the window that shows a view. */
object SystemBars {

  @JvmStatic
  fun hide(view: View) {
    val controller = ViewCompat.getWindowInsetsController(view) ?: return
    // Swiping from an edge shows the bars for a moment without changing the layout.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
  }

  /** Shows the status and navigation bars again. */
  @JvmStatic
  fun show(view: View) {
    ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.systemBars())
  }
}
