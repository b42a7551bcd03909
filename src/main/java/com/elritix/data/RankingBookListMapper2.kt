/*
 * Converts a RankingBookListModel into the app.model.RankingBookList type by passing it whole to
 * ModelMappersKt.mapRankingBookList.
 */
package com.elritix.data

import app.util.ModelMappersKt
import app.model.RankingBookList
import com.elritix.data.network.model.RankingBookListModel

object RankingBookListMapper2 : (RankingBookListModel) -> RankingBookList {
    override fun invoke(model: RankingBookListModel): RankingBookList {
        return ModelMappersKt.mapRankingBookList(model)
    }
}
