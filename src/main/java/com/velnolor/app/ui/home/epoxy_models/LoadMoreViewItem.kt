package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The list footer shown while the next page loads: a centred spinner. */
class LoadMoreViewItem(context: Context) : FrameLayout(context, null, 0) {
  init {
    addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
  }
}
