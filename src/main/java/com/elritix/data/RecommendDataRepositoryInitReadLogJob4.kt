/*
 * Replaces the bookshelf with the fetched books converted to entities; no migration task follows.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel

internal class RecommendDataRepositoryInitReadLogJob4(private val repository: RecommendDataRepository) :
    (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        val database = repository.sources.database
        database.replaceBookShelf(
            books.map { it.toEntity() },
            true
        )
    }

}
