/*
 * Shows the recommend's top tags as chips in a flow layout. bindTags rebuilds the chips from
 * scratch on each call, so an empty topTags list leaves the layout empty.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.velnolor.app.R
import app.databinding.FlowLayoutBinding
import app.model.StoreRecommend

class TopTagsItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var recommend: StoreRecommend
    /**
     * The first access inflates the layout and adds it to this frame, so this happens once per
     * item.
     */
    private val binding: FlowLayoutBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.recommend_home_toptags, this, false)
        addView(view)
        FlowLayoutBinding.bind(view)
    }
    var listener: ((scheme: String) -> Unit)? = null

    fun bindTags() {
        binding.flowLayout.removeAllViews()
        recommend.topTags.forEach {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_toptag, binding.flowLayout, false)
            view.findViewById<TextView>(R.id.tv_tag).text = it.tagName
            binding.flowLayout.addView(view)
        }
        // Any chip tap sends recommend.moreLink to listener, whichever tag was tapped.
        binding.flowLayout.setItemClickListener { _, _, _ ->
            listener?.invoke(recommend.moreLink)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
