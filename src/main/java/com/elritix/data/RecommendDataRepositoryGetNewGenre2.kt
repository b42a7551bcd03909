/*
 * Converts a new-genre network model into GenreListData, one NewGenreGroup per group in order,
 * each holding its title and its items.
 */
package com.elritix.data

import app.model.GenreListData
import app.model.NewGenreGroup
import app.model.NewGenreItem
import com.elritix.data.network.model.NewGenreListModel

internal object RecommendDataRepositoryGetNewGenre2 :
    (NewGenreListModel) -> GenreListData {
    override fun invoke(it: NewGenreListModel): GenreListData {
        // Each group's items are copied into an ArrayList in their original order with group ID,
        // image, name and sort value; sort is copied, not applied.
        return GenreListData(
            list = it.list.map { g ->
                NewGenreGroup(
                    ArrayList(g.items.map { item ->
                        NewGenreItem(
                            item.groupId,
                            item.groupImg,
                            item.groupName,
                            item.sort
                        )
                    }),
                    g.title
                )
            }
        )
    }
}
