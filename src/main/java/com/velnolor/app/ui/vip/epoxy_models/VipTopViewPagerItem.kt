/*
 * Shows a horizontal carousel of VipProductItem cards that snaps one card at a time. Set
 * rechargeList, and usually defaultSelectIndex and listenerSelect, before calling setup(). setup()
 * attaches the snap helper, layout manager, adapter and spacing, loads the list and scrolls to the
 * default card, reporting that card at once. After that, a scroll listener reports the snapped
 * card whenever its index differs from selectedIndex. Taps and onTabClicked only scroll, and the
 * scroll listener turns the settled position into a selection.
 */
package com.velnolor.app.ui.vip.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import databinding.VipTopViewPagerBinding
import com.velnolor.app.R
import com.velnolor.app.ui.vip.adapter.VipTopAdapter
import recharge.VipProductItem
import ui.banner.GridSpacingItemDecoration
import ui.banner.SpacingBuilder

class VipTopViewPagerItem(
    context: Context
) : FrameLayout(context, null, 0) {

  private val binding by lazy {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.fragment_vip_item_top_viewpager, this, false)
    addView(view)
    VipTopViewPagerBinding.bind(view)
  }

  private val pagerSnapHelper by lazy {
    PagerSnapHelper()
  }

  private val vipCardAdapter by lazy { VipTopAdapter() }
  lateinit var rechargeList: List<VipProductItem>
  var listener: ((Boolean) -> Unit)? = null
  var listenerSelect: ((VipProductItem) -> Unit)? = null
  /**
   * setup() reports defaultSelectIndex without storing it here, so the first settle on that same
   * card reports it a second time.
   */
  var selectedIndex = -1
  var defaultSelectIndex = 0
  private var scrollListener: RecyclerView.OnScrollListener? = null

  fun setup() {
    pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
    binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    binding.recyclerView.adapter = vipCardAdapter
    // This guard keeps repeated setup() calls from stacking spacing decorations: 20 at the outer
    // edges and 12 between cards.
    if (binding.recyclerView.itemDecorationCount == 0) {
      binding.recyclerView.addItemDecoration(
        GridSpacingItemDecoration(
          SpacingBuilder().apply {
            outerLeft = 20
            outerRight = 20
            innerHorizontal = 12
            innerVertical = 0
          })
      )
    }

    vipCardAdapter.setNewData(rechargeList)
    vipCardAdapter.setOnItemClickListener { _, _, index ->
      binding.recyclerView.smoothScrollToPosition(index)
    }


    binding.recyclerView.smoothScrollToPosition(defaultSelectIndex)
    // defaultSelectIndex must lie within rechargeList, or this lookup throws.
    listenerSelect?.invoke(rechargeList[defaultSelectIndex])


    // The listener from an earlier setup() is removed, so the view ends up with only one.
    scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager
        // findSnapView returns null when no child is laid out, so nothing is reported.
        val view = pagerSnapHelper.findSnapView(layoutManager) ?: return
        val index = recyclerView.getChildAdapterPosition(view)
        // This runs on every scroll-state change, including drag start, but only a new snapped
        // index is reported.
        if (selectedIndex != index) {
          selectedIndex = index
          listenerSelect?.invoke(rechargeList[index])
        }
      }
    }.also { scrollListener = it })
  }

  fun clearScrollListeners() {
    // This removes every scroll listener on the RecyclerView. scrollListener keeps its old
    // reference, and removing it again in setup() is harmless.
    binding.recyclerView.clearOnScrollListeners()
  }


  companion object {
    /** A tapped card scrolls into view (what setup()'s item click does). */
    @JvmStatic
    fun onTabClicked(item: VipTopViewPagerItem, position: Int) {
      item.binding.recyclerView.smoothScrollToPosition(position)
    }
  }
}
