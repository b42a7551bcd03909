package app.framework.common.ui.reader_group

import android.view.View
import systemui.SystemBars

/** When the reader gets the focus back with its bars hidden, the system bars are hidden again. */
class ReaderFocusListener(private val fragment: WelvaNoFragment) : View.OnFocusChangeListener {

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    if (hasFocus && !fragment.binding.readerTopBar.isShown) {
      SystemBars.hide(v)
    }
  }
}
