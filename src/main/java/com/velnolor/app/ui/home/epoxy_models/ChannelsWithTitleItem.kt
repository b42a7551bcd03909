/*
 * Builds the same horizontal channel row as ChannelsItem, but fed from recommend.titledChannels
 * through a titled adapter and item layout, with outer margins of 15 instead of 20. The list is
 * configured once, on first binding access. refreshChannels installs the touch listener, requests
 * focus for the list and swaps in the data, so recommend must be assigned before it runs.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolor.app.R
import app.databinding.RecommendChannelsBinding
import ui.banner.GridSpacingItemDecoration
import ui.banner.SpacingBuilder
import app.model.StoreRecommend

class ChannelsWithTitleItem @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0) {

  lateinit var recommend: StoreRecommend

  var listener: ((String, String) -> Unit)? = null

  private val categoryItemAdapter by lazy {
    CategoryWithTitleItemAdapter(R.layout.item_home_recommend_channel_with_title)
  }

  /**
   * Held as one instance so removeOnItemTouchListener finds the same object that was added before.
   */
  private val itemTouchListener by lazy { ChannelWithTitleItemTouchListener(this) }

  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.recommend_home_channels, this, false)
    addView(view)
    RecommendChannelsBinding.bind(view).apply {
      channelList.run {
        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = categoryItemAdapter
        addItemDecoration(GridSpacingItemDecoration(SpacingBuilder().apply {
          outerLeft = 15
          outerRight = 15
          innerVertical = 12
          innerHorizontal = 12
        }))
      }
    }
  }

  fun attachTouchListener() {
    binding.channelList.removeOnItemTouchListener(itemTouchListener)
  }

  fun refreshChannels(){
    binding.channelList.run {
      // re-register so the touch listener is attached only once
      removeOnItemTouchListener(itemTouchListener)
      addOnItemTouchListener(itemTouchListener)
      // With focus disabled in touch mode, the requestFocus below is refused while the device is
      // in touch mode.
      isFocusableInTouchMode = false
      requestFocus()
    }
    // The whole list is replaced with titledChannels, not channels.
    categoryItemAdapter.setNewData(recommend.titledChannels)
  }
}
