package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.velnolor.app.R

/** The list footer shown when the next page failed to load. */
class LoadMoreFailedItem(context: Context) : FrameLayout(context, null, 0) {
  init {
    val text = TextView(context)
    text.setText(R.string.load_more_failed)
    addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
  }
}
