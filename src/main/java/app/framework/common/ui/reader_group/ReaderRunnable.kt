package app.framework.common.ui.reader_group

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Timed steps of the reader screen: 0/1 hide the top/bottom bar once it has slid away, 2/3 show
 * them before they slide back, 4 marks the reading as real after five minutes on the page, 5 asks
 * for the window insets again once the reader's view is about to draw.
 */
class ReaderRunnable(private val fragment: WelvaNoFragment, private val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> fragment.binding.readerTopBar.visibility = View.GONE
      1 -> fragment.binding.readerBottomBar.visibility = View.GONE
      2 -> fragment.binding.readerTopBar.visibility = View.VISIBLE
      3 -> fragment.binding.readerBottomBar.visibility = View.VISIBLE
      4 -> fragment.isRealRead = true
      5 -> ViewCompat.requestApplyInsets(fragment.requireView())
    }
  }
}
