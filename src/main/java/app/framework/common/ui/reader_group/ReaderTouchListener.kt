package app.framework.common.ui.reader_group

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** The reader's root takes every touch, so none falls through to the screen below it. */
class ReaderTouchListener(private val fragment: WelvaNoFragment) : View.OnTouchListener {

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
