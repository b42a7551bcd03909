/*
 * Writes the fetched books into the bookshelf, then runs a BookShelfMigrationTask for the current
 * user in a database transaction with 2 and the books' IDs.
 */
package com.elritix.data

import com.elritix.data.database.BookShelfMigrationTask
import com.elritix.data.network.model.BookModel

internal class RecommendDataRepositoryInitBookLibrary4(private val repository: RecommendDataRepository) :
    (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        val database = repository.sources.database
        database.replaceBookShelf(
            books.mapTo(ArrayList()) { it.toEntity() },
            true
        )
        val userId = repository.sources.getUserId()
        // The replace call runs first and outside this transaction.
        database.local.db.runInTransaction(BookShelfMigrationTask(userId, database, 2, books.mapTo(ArrayList()) { it.id }))
    }

}
