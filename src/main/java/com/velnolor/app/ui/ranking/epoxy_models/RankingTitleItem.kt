package com.velnolor.app.ui.ranking.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnolor.app.R

import app.databinding.ItemRankingTitleBinding

abstract class RankingTitleItem protected constructor() : FrameLayout(null) {

    /**
     * Inflated with no parent and not added here, so this layout is not among this view's
     * children.
     */
    private val binding by lazy {
        ItemRankingTitleBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_ranking_title,
                null,
                false
            )
        )
    }

}
