package app.framework.common.ui.reader_group

import android.view.View

/**
 * Timed steps of the reader screen: 0/1 hide the top/bottom bar once it has slid away, 2/3 show
 * them before they slide back, 4 marks the reading as real after five minutes on the page.
 */
class ReaderRunnable(private val fragment: WelvaNoFragment, private val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> fragment.binding.readerTopBar.visibility = View.GONE
      1 -> fragment.binding.readerBottomBar.visibility = View.GONE
      2 -> fragment.binding.readerTopBar.visibility = View.VISIBLE
      3 -> fragment.binding.readerBottomBar.visibility = View.VISIBLE
      4 -> fragment.isRealRead = true
    }
  }
}
