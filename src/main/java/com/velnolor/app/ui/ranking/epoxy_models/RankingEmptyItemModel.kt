package com.velnolor.app.ui.ranking.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.R

/** Epoxy model of the empty state a ranking shows when it has no books. */
class RankingEmptyItemModel : EpoxyModel<View>() {
    /** Gives the model its fixed id, so the one empty row keeps its place across rebuilds. */
    fun applyDefaults(): RankingEmptyItemModel {
        id("rankingEmptyItem")
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.state_layout_empty_recommend
}
