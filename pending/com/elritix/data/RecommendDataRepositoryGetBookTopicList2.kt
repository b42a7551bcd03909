/*
 * Records one read per book in a topic list for the current user, then hands back the same list
 * object unchanged.
 */
package com.elritix.data

import app.model.BookTopicList

internal class RecommendDataRepositoryGetBookTopicList2(private val repository: RecommendDataRepository) :
    (BookTopicList) -> BookTopicList {
    override fun invoke(it: BookTopicList): BookTopicList {
        // An empty book list records nothing.
        it.books.forEach { topic ->
            val sources = repository.sources
            sources.database.addReadNumber(sources.getUserId(), topic.bookId)
        }
        return it
    }

}
