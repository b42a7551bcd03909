/*
 * Replaces the bookshelf with the fetched books, then runs a BookShelfMigrationTask for the
 * current user in a database transaction, passing 1 and the books converted to entities.
 */
package com.elritix.data

import com.elritix.data.database.BookShelfMigrationTask
import com.elritix.data.network.model.BookModel

internal class RecommendDataRepositoryInitBookshelf4(private val repository: RecommendDataRepository) :
    (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        val database = repository.sources.database
        database.replaceBookShelf(
            books.map { it.toEntity() },
            true
        )
        val userId = repository.sources.getUserId()
        database.local.db.runInTransaction(BookShelfMigrationTask(userId, database, 1, books.map { it.toEntity() }))
    }

}
