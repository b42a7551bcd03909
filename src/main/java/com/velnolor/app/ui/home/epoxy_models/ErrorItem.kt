/*
 * Error state for a home section. showImage sets the picture and initClickListener wires the retry
 * button to a ClickDispatcher, and the layout is inflated lazily on first use of either.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.velnolor.app.R
import app.databinding.ErrorStateItemBinding
import app.model.StoreRecommend

class ErrorItem @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0) {
  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_state_error, this, false)
    addView(view)
    ErrorStateItemBinding.bind(view)
  }

  lateinit var recommend: StoreRecommend

  var listener: ((anchor: Int) -> Unit)? = null
  companion object {
    const val DEFAULT_RANK = 0
  }

  fun showImage(resIds: Int) {
    // A resource id of zero is skipped, so the layout's own image stays in place.
    if (resIds != 0) binding.stateImage.setImageResource(resIds)
  }

  fun initClickListener() {
    binding.retryButton.setOnClickListener(ClickDispatcher(this, 28))
  }
}
