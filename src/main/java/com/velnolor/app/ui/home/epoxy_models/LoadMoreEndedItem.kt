/*
 * FrameLayout that shows the end-of-list message. The base_no_more layout is inflated and added on
 * the first read of binding, which showEndedText triggers before it sets the no_more_books string.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.LoadMoreEndedItemBinding
import com.velnolor.app.R

class LoadMoreEndedItem(context: Context) : FrameLayout(context, null, 0) {
  private val binding: LoadMoreEndedItemBinding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.base_no_more, this, false)
    addView(view)
    LoadMoreEndedItemBinding.bind(view)
  }

  fun showEndedText() {
    binding.textView.text = context.getString(R.string.no_more_books)
  }
}
