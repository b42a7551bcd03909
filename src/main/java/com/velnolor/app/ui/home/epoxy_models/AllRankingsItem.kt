package com.velnolor.app.ui.home.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.AllRankingsBinding

/**
 * Abstract with a protected constructor, so only subclasses can create it.
 */
abstract class AllRankingsItem protected constructor() : FrameLayout(null) {

    // Inflated without a parent; the view is not attached to this layout
    private val binding: AllRankingsBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_recommend_footer_rankings, null, false)
        AllRankingsBinding.bind(view)
    }
}
