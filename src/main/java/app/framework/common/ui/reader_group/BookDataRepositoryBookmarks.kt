package app.framework.common.ui.reader_group

import app.book.db.BookmarkDeleteStatement
import com.elritix.data.BookDataRepository

/**
 * Removes one stored bookmark by its row id ("delete from bookmark where id=?"), on the caller's
 * thread, in a transaction. bookId names the book the reader shows; the row id alone picks the row.
 */
fun BookDataRepository.deleteBookmark(bookId: Int, id: Int) {
    val database = store.localStore.holder.database.bookmarkDao().database
    val deleteById = BookmarkDeleteStatement(database, 0)
    database.assertNotSuspendingTransaction()
    val statement = deleteById.acquire()
    statement.bindLong(1, id.toLong())
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        deleteById.release(statement)
    }
}
