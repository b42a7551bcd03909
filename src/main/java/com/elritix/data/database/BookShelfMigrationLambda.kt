/*
 * Writes a user's new bookshelf entries into book_shelf through bookShelfDao, placing them after
 * the user's current highest order values. The lambda starts a transaction with a
 * BookShelfMigrationTask only when shelfCount is at most 100. runBookShelfMigration does three
 * things in turn: it inserts each new entry, moves to the end any local book that is not in the
 * new list, and then calls deleteById and deleteAll. Both order counters rise by 1 for every row
 * handled, so each touched row gets a distinct pair.
 */
package com.elritix.data.database

import entity.BookShelfItem

class BookShelfMigrationLambda(
    private val shelfCount: Int,
    private val outer: LocalProvider,
    private val userId: Int,
    private val newBookShelfList: List<BookShelfItem>
) : Function1<List<BookShelfItem>, Unit> {
    override fun invoke(it: List<BookShelfItem>) {
        // When shelfCount is above 100, no transaction is started and nothing is written.
        if (shelfCount <= 100) {
            outer.database.database.runInTransaction(BookShelfMigrationTask(outer, userId, newBookShelfList))
        }
    }

    companion object {
        fun runBookShelfMigration(
            outer: LocalProvider,
            userId: Int,
            newBookShelfList: List<BookShelfItem>
        ) {
            val db = outer.database.database
            // Both maxima are read before any insert. For example, if maxOrder is 4, the first new
            // entry gets 5 and the second gets 6.
            var maxOrderFile = db.bookShelfDao().getMaxOrderFile(userId)
            var maxOrder = db.bookShelfDao().getMaxOrder(userId)
            newBookShelfList.forEach {
                maxOrder += 1f
                maxOrderFile += 1f
                // Each copy takes the given userId and the top folder name in place of the entry's
                // own, along with the freshly advanced order values.
                db.bookShelfDao().insert(
                    BookShelfItem(
                        userId,
                        it.sectionId,
                        it.bookStatus,
                        it.bookUpdate,
                        it.bookChapters,
                        it.lastChapterId,
                        it.lastChapterTitle,
                        it.isGive,
                        it.bookId,
                        it.bookName,
                        it.subClassName,
                        it.badge,
                        it.badgeText,
                        it.badgeColor,
                        it.tId,
                        outer.getTopFolderName(userId),
                        maxOrderFile,
                        maxOrder,
                        it.top,
                        it.createTime,
                        it.bookUpdateState
                    )
                )
            }
            // filterIsInstance keeps only BookShelfItem elements of getLocalBooks' result,
            // dropping nulls.
            val localBooks = db.bookShelfDao().getLocalBooks().filterIsInstance<BookShelfItem>()
            if (localBooks.isNotEmpty()) {
                // Local books whose bookId already appears in newBookShelfList are skipped. The
                // rest continue the numbering after the inserted rows: with a starting max of 4
                // and two inserts, the first such local book gets 7.
                localBooks.filter { item -> newBookShelfList.none { it.bookId == item.bookId } }
                    .forEach {
                        maxOrder += 1f
                        maxOrderFile += 1f
                        db.bookShelfDao()
                            .updateOrderAndTop(userId, maxOrder, maxOrderFile, it.bookId)
                    }
            }
            db.bookShelfDao().deleteById(userId)
            db.bookShelfDao().deleteAll()
        }
    }

}
