/*
 * Maps exclusive-recommend sections to StoreRecommend and keeps the section order, first shuffling
 * the books of each "tj" section.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.util.ModelMappersKt
import app.model.StoreRecommend

object ExclusiveRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(recommends: List<StoreRecommendModel>): List<StoreRecommend> {
        return recommends.map { model ->
            // Books of "tj" sections are shown in random order.
            if (model.showType == "tj") {
                // toMutableList makes a copy and copy builds a new model, so the input is left
                // unchanged. Each call gives a fresh random book order.
                val books = model.books.toMutableList()
                    .apply { shuffle() }
                model.copy(books = books)
            } else {
                model
            }
        }.map { ModelMappersKt.mapStoreRecommend(it) }
    }
}
