package group.deny.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Android bug: 5497 workaround
 *
 * Resizes the content's child to the visible display frame when the global layout changes.
 */
class AndroidBug5497Workaround(activity: FragmentActivity) {

  // The top level layout of the windows content
  private var contentParent: ViewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup

  // The top-most child of the top level layout
  private var childOfContent: View = contentParent.getChildAt(0)

  // The root layout of the child
  private val contentLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams

  // Used to help determine when the main layout's height has shrunk
  private var previousHeight = 0

  private var viewTreeObserver: ViewTreeObserver? = null

  // The global listener: match the child to the visible frame whenever its height changes
  private val listener: () -> Unit = {
    childOfContent.getWindowVisibleDisplayFrame(tempRect)
    val newHeight = tempRect.height()
    if (newHeight != previousHeight) {
      // Setting the height as well as calling layout() makes the next layout pass keep the
      // visible-frame height instead of restoring the old one.
      contentLayoutParams.height = newHeight
      childOfContent.layout(
          tempRect.left,
          tempRect.top,
          tempRect.right,
          tempRect.bottom
      )
      // The layout work only runs when the visible height changes, not on every global layout.
      // tempRect, declared below, is ready because this body runs only after construction.
      previousHeight = newHeight
    }
  }

  // The rectangle to help determine if the main layout's height has changed
  // In other words if a software keyboard opened (it subtracts from the top level
  // layout's height
  private val tempRect = Rect()

  // One listener instance, so the one added is also the one removed.
  private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { listener() }

  /** Follows layout changes (again); a dead observer is fetched anew from the content child. */
  fun attach() {
    val observer = viewTreeObserver
    if (observer == null || !observer.isAlive) {
      viewTreeObserver = childOfContent.viewTreeObserver
    }
    viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
  }

  /** Stops following layout changes while the host is paused. */
  fun detach() {
    val observer = viewTreeObserver
    if (observer != null && observer.isAlive) {
      observer.removeOnGlobalLayoutListener(globalLayoutListener)
    }
  }

  /** Lets go of the observer when the host's view is destroyed. */
  fun release() {
    detach()
    viewTreeObserver = null
  }
}
