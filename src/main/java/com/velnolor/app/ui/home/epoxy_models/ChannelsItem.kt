/*
 * Shows a horizontal, scrollable row of channels from recommend.channels. The RecyclerView's
 * layout manager, adapter and spacing decoration are set up once, the first time binding is
 * touched. refreshChannels is the call that installs the shared touch listener and pushes new
 * data, so recommend must be set before it runs.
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

class ChannelsItem @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0) {

  lateinit var recommend: StoreRecommend

  var listener: ((String, String) -> Unit)? = null

  private val categoryItemAdapter by lazy {
    ChannelsAdapter(R.layout.item_home_recommend_channel)
  }

  /**
   * A single instance per item, so the remove-then-add in refreshChannels matches the listener
   * added earlier.
   */
  private val itemTouchListener by lazy { ChannelClickListener(this) }

  /**
   * Because setup happens lazily on first access, the spacing decoration is added once per view
   * rather than on every refresh.
   */
  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.recommend_home_channels, this, false)
    addView(view)
    RecommendChannelsBinding.bind(view).apply {
      channelList.run {
        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = categoryItemAdapter
        addItemDecoration(GridSpacingItemDecoration(SpacingBuilder().apply {
          outerLeft = 20
          outerRight = 20
          innerVertical = 12
          innerHorizontal = 12
        }))
      }
    }
  }

  fun attachTouchListener() {
    binding.channelList.removeOnItemTouchListener(itemTouchListener)
  }

  fun refreshChannels() {
    binding.channelList.run {
      // re-register so the touch listener is attached only once
      removeOnItemTouchListener(itemTouchListener)
      addOnItemTouchListener(itemTouchListener)
    }

    // Replaces the adapter's whole list with the current recommend's channels.
    categoryItemAdapter.setNewData(recommend.channels)
  }
}
