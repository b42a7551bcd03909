package com.velnolor.app.ui.search.result

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.StatusLayoutController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnolor.app.R
import group.deny.app.widgets.StatusLayout

/**
 * The empty page with recommended books, for a grid whose taps are plain row and row-child taps
 * (the search result's): the same page as the member form, with the taps set on the adapter.
 */
fun StatusLayoutController.showEmptyRecommend(
    desc: String,
    recommendTitle: String,
    gridLayoutManager: GridLayoutManager,
    adapter: BaseQuickAdapter<*, *>,
    itemClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    itemChildClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) {
    val layout = statusLayout ?: return
    val state = StatusLayout.State.EMPTY_RECOMMEND
    (layout.findStateView(state, R.id.state_empty_desc) as TextView).text = desc
    (layout.findStateView(state, R.id.state_empty_recommend_title) as TextView).text = recommendTitle
    val recyclerView = layout.findStateView(state, R.id.state_empty_recommend) as RecyclerView
    recyclerView.isNestedScrollingEnabled = false
    recyclerView.layoutManager = gridLayoutManager
    recyclerView.adapter = adapter
    (layout.findStateView(state, R.id.state_empty_image) as ImageView).setImageResource(R.drawable.img_list_empty_state)
    adapter.setOnItemClickListener { a, view, position -> itemClick(a, view, position) }
    adapter.setOnItemChildClickListener { a, view, position -> itemChildClick(a, view, position) }
}
