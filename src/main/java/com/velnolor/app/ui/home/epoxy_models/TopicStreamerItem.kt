package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.StoreTopicItemBinding
import app.model.BannerData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velnolor.app.R

/**
 * A topic banner of the store, half a row wide: its image and title. A click reports the block's
 * posId with the banner; states 5 and 6 report it shown and hidden.
 */
class TopicStreamerItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var recommendBanner: BannerData
    lateinit var posId: String
    var listener: ((String, BannerData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, BannerData) -> Unit)? = null

    private var visible = false

    private val binding: StoreTopicItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_topic_item, this, false)
        addView(view)
        StoreTopicItemBinding.bind(view)
    }

    fun rebind() {
        Glide.with(binding.cover)
            .load(recommendBanner.image)
            .error(R.drawable.default_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
        binding.name.text = recommendBanner.title
        setOnClickListener { listener?.invoke(posId, recommendBanner) }
    }

    /** Any visibility change while unreported marks the banner as seen at least once. */
    fun trackVisible() {
        visible = true
    }

    fun onVisibilityState(visibilityState: Int) {
        when (visibilityState) {
            5 -> visibleChangeListener?.invoke(true, recommendBanner)
            6 -> if (visible) visibleChangeListener?.invoke(false, recommendBanner)
        }
    }
}
