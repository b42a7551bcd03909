package com.elritix.data

import mapper.mapRankingBookList
import model.RankingBookList
import com.elritix.data.network.model.RankingBookListModel

/**
 * Leaves the whole conversion to the mapRankingBookList extension.
 */
object RankingBookListMapper : (RankingBookListModel) -> RankingBookList {
    override fun invoke(model: RankingBookListModel): RankingBookList {
        return model.mapRankingBookList()
    }
}
