/*
 * Shows one ranking title row: the first access to binding inflates the title layout into this
 * frame. bindData then puts recommend's name on the row and sends rankTitle to listener when the
 * content area is tapped. Both recommend and rankTitle must be set before bindData runs.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.StoreItemTitleBinding
import dimension.dp
import app.model.RankTitle
import app.model.StoreRecommend

class RankTitleItem(context: Context) : FrameLayout(context, null, 0) {
    lateinit var recommend: StoreRecommend
    lateinit var rankTitle: RankTitle
    private val binding: StoreItemTitleBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_title_rank, this, false)
        addView(view)
        StoreItemTitleBinding.bind(view)
    }
    var listener: ((rankTitle: RankTitle) -> Unit)? = null

    fun applyTopPadding() {
        setPadding(0, 0.dp.toInt(), 0, 0)
    }

    fun bindData() {
        binding.titleNameText.text = recommend.name
        // The lambda reads rankTitle at tap time, so whatever value it holds then is what gets
        // reported.
        binding.contentLayout.setOnClickListener {
            listener?.invoke(rankTitle)
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
