/*
 * Acts as a one-argument function that converts each SelectedRecommendModel to SelectedRecommend
 * through mapSelectedRecommend, preserving list order and returning an empty list for empty input.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import app.model.SelectedRecommend as RecommendBook
import app.util.ModelMappersKt.mapSelectedRecommend

internal object BoutiqueDataRepositoryGetBoutique1 : (List<SelectedRecommendModel>) -> List<RecommendBook> {
    override fun invoke(it: List<SelectedRecommendModel>): List<RecommendBook> {
        return it.map { r -> mapSelectedRecommend(r) }
    }
}
