/*
 * Maps new-user recommend sections to StoreRecommend in their original order, shuffling the books
 * of each "tj" section before mapping.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.util.ModelMappersKt
import app.model.StoreRecommend

object NewUserStoreRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(recommends: List<StoreRecommendModel>): List<StoreRecommend> {
        return recommends.map { model ->
            // Books of "tj" sections are shown in random order.
            if (model.showType == "tj") {
                // The shuffle acts on a copy and copy builds a new model, so the caller's list
                // stays unchanged. Repeated calls can give different orders.
                val bookList = model.books.toMutableList().apply { shuffle() }
                model.copy(books = bookList)
            } else {
                model
            }
        }.map { ModelMappersKt.mapStoreRecommend(it) }
    }
}
