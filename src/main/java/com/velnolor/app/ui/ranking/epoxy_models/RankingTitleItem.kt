package com.velnolor.app.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnolor.app.R

import app.databinding.ItemRankingTitleBinding

abstract class RankingTitleItem protected constructor(context: Context) : FrameLayout(context) {

    /**
     * Inflated when the view is made and added as this view's only child.
     */
    private val binding =
        ItemRankingTitleBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_ranking_title,
                this,
                false
            ).also { addView(it) }
        )

}
