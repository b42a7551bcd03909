/*
 * Maps each personalized entry, in order, to a PersonalizedItem holding its index and lastBookId.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookModel
import app.util.ModelMappersKt
import model.PersonalizedBook
import model.PersonalizedItem

object PersonalizedBookMapper : (PersonalizedBookModel) -> PersonalizedBook {
    override fun invoke(model: PersonalizedBookModel) =
        PersonalizedBook(model.list.map {
            // A null data stays null; any other data goes through mapStoreRecommend.
            PersonalizedItem(it.index, it.lastBookId, it.data?.let { ModelMappersKt.mapStoreRecommend(it) })
        })
}
