/*
 * Shows a StoreRecommend's genre categories as a horizontal list inside a FrameLayout. The layout,
 * adapter and spacing decoration are built once, on the first read of binding, so the first call
 * to bindData or detachTouchListener inflates everything. bindData needs recommend set first: it
 * re-registers the touch listener and hands the categories to the adapter. detachTouchListener
 * undoes that registration.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenresItemBinding
import entity.StoreCategoryNew as GenreItemData
import app.model.StoreRecommend
import com.velnolor.app.R
import ui.banner.GridSpacingItemDecoration
import ui.banner.SpacingBuilder

class GenresItem(context: Context) : FrameLayout(context, null, 0) {

  /**
   * Lateinit: reading it in bindData before it is set throws UninitializedPropertyAccessException.
   */
  lateinit var recommend: StoreRecommend

  var listener: ((GenreItemData) -> Unit)? = null

  private val genresItemAdapter: GenresAdapter by lazy {
    GenresAdapter(R.layout.item_home_recommend_genre)
  }

  private val itemTouchListener: GenresTouchListener by lazy {
    GenresTouchListener(this)
  }

  private val binding: GenresItemBinding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.recommend_home_geners, this, false)
    addView(view)
    GenresItemBinding.bind(view).apply {
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
      recyclerView.adapter = genresItemAdapter
      val spacing = SpacingBuilder()
      spacing.outerLeft = 20
      spacing.outerTop = 8
      spacing.outerRight = 0
      spacing.outerBottom = 20
      spacing.innerHorizontal = 16
      spacing.innerVertical = 12
      recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing))
    }
  }

  fun detachTouchListener() {
    binding.recyclerView.removeOnItemTouchListener(itemTouchListener)
  }

  fun bindData() {
    // Removing first keeps a rebind from registering the same listener twice.
    binding.recyclerView.removeOnItemTouchListener(itemTouchListener)
    binding.recyclerView.addOnItemTouchListener(itemTouchListener)
    genresItemAdapter.setNewData(recommend.categoryNew)
  }
}
