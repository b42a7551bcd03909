package com.elritix.data.bookset

import bookset.BookSetEndRecommendList
import com.google.android.gms.measurement.internal.n1_2
import com.elritix.data.bookset.network.model.BookSetEndRecommendListModel

object BookSetEndRecommendListMapper : (BookSetEndRecommendListModel) -> BookSetEndRecommendList {

    /**
     * Each list entry goes through n1_2.n0 in the same order; an empty list yields an empty list.
     */
    override fun invoke(it: BookSetEndRecommendListModel): BookSetEndRecommendList =
        BookSetEndRecommendList(
            list = it.list.map { n1_2.n0(it) },
            posId = it.posId
        )

}
