package helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup menu: its window shows a content view whose items are wired by id. */
class PopupView(val context: Context) {

  val popupWindow = PopupWindow(context).apply {
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    isOutsideTouchable = true
  }

  /** Sets the click of the item with this id in the popup's content; no such item is ignored. */
  fun setOnItemClick(id: Int, listener: View.OnClickListener) {
    popupWindow.contentView?.findViewById<View>(id)?.setOnClickListener(listener)
  }
}
