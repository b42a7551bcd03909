/*
 * Error-state view for one rank entry, with an icon and a retry button. setRetryClick installs a
 * handler that passes index and rankTitle to listener, reading both at tap time.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ErrorStateItemBinding
import app.model.RankTitle
import com.velnolor.app.R

class RankErrorItem(context: Context) : FrameLayout(context, null, 0) {

  lateinit var rankTitle: RankTitle
  var index: Int = 0

  var listener: ((Int, rank: RankTitle) -> Unit)? = null

  private val binding: ErrorStateItemBinding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_state_error, this, false)
    addView(view)
    ErrorStateItemBinding.bind(view)
  }

  companion object {
    const val defaultSelect = 0
  }

  fun setIconResource(icon: Int) {
    // A resource id of 0 leaves the layout's own icon in place.
    if (icon != 0)
      binding.icon.setImageResource(icon)
  }

  fun setRetryClick() {
    binding.retry.setOnClickListener {
      // rankTitle must be set before the tap, or this read throws.
      listener?.invoke(index, rankTitle)
    }
  }

  fun setSelect(item: Int) {
    // Selection does not change the error state view.
  }


}
