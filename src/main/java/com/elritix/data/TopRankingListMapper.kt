/*
 * Converts each TopRankingModel into a TopRanking with the same name and type, keeping list order.
 */
package com.elritix.data

import app.util.ModelMappersKt
import model.TopRanking
import com.elritix.data.network.model.TopRankingModel

object TopRankingListMapper : (List<TopRankingModel>) -> List<TopRanking> {
    override fun invoke(model: List<TopRankingModel>): List<TopRanking> {
        return model.map {
            TopRanking(
                it.name,
                it.type,
                it.books.map { book -> ModelMappersKt.mapRankBook(book) }
            )
        }
    }
}
