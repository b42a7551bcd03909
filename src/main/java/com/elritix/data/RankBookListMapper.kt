/*
 * Maps a list of RankBookModel to RankBook one element at a time through
 * ModelMappersKt.mapRankBook, keeping order and size; empty input yields an empty list.
 */
package com.elritix.data

import app.util.ModelMappersKt
import app.model.RankBook
import com.elritix.data.network.model.RankBookModel

object RankBookListMapper : (List<RankBookModel>) -> List<RankBook> {
    override fun invoke(model: List<RankBookModel>): List<RankBook> {
        return model.map { ModelMappersKt.mapRankBook(it) }
    }
}
