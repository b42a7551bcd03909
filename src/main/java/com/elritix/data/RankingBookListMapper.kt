/*
 * Converts a RankingBookListModel into the model.RankingBookList type by passing it whole to
 * ModelMappersKt.mapRankingBookList.
 */
package com.elritix.data

import app.util.ModelMappersKt
import model.RankingBookList
import com.elritix.data.network.model.RankingBookListModel

object RankingBookListMapper : (RankingBookListModel) -> RankingBookList {
    override fun invoke(model: RankingBookListModel): RankingBookList {
        return ModelMappersKt.mapRankingBookList(model)
    }
}
