/*
 * Records a subscription result in the database for the book given at construction.
 */
package com.elritix.data

import com.elritix.data.network.model.BookSubscriptionModel

internal class SubscriptionChapterIdsSaver(
    private val repo: BookDataRepository,
    private val bookId: Int
) : (BookSubscriptionModel) -> Unit {
    override fun invoke(m: BookSubscriptionModel) {
        // A whole-book subscription calls markBookTop and ignores chapterIds; otherwise only the
        // listed chapterIds are inserted.
        if (m.wholeSubscribe) {
            repo.sources.database.markBookTop(repo.sources.idClient, bookId)
        } else {
            repo.sources.database.insertShelfItems(chapterIds = m.chapterIds, idClient = repo.sources.idClient, bookId = bookId)
        }
    }
}
