package group.deny.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches [root]'s visible frame on each layout pass. When more than a quarter of the screen is
 * covered (the soft keyboard is up) or uncovered again, [helper]'s callback is told, once per
 * change.
 */
class RootLayoutListener(private val root: View, private val helper: LayoutChangeHelper) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardShown = false

    override fun onGlobalLayout() {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val screenHeight = root.rootView.height
        val shown = screenHeight - frame.bottom > screenHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            helper.callback?.invoke(shown)
        }
    }
}
