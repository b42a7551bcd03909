/*
 * Stores the reader's auto-subscribe choice for the current book and user. The flag is first
 * copied into isDownloading, and then the book extension record is looked up. If a record exists,
 * the prepared update statement runs inside a transaction. If none exists, a new record is
 * inserted with the flag as a boolean.
 */
package app.framework.common.ui.reader_group

import entity.BookExtensionModel2

internal class AutoSubscribeAction(private val viewModel: BookReaderViewModel) :
        (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.isDownloading = it
        val bookId = viewModel.bookId
        val subscribeFlag = if (it) 1 else 0
        val coreStore = viewModel.chapterRepository.coreStore
        val bookShelfStore = coreStore.bookShelfStore
        val userId = coreStore.userId()
        val dao = bookShelfStore.dbProvider.database.bookExtensionDao()
        // Update the stored flag when the book is already known, otherwise insert a new record
        val updated = if (dao.getBookExtension(userId, bookId) != null) {
            val database = dao.database
            database.assertNotSuspendingTransaction()
            val updateStatement = dao.updateAutoSubscribeStatement
            val statement = updateStatement.acquire()
            // The bind order follows the statement's placeholders: the 1 or 0 flag, then the book
            // id, then the user id.
            statement.bindLong(1, subscribeFlag.toLong())
            statement.bindLong(2, bookId.toLong())
            statement.bindLong(3, userId.toLong())
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Marking success before endTransaction commits the write, and without this
                    // call the update is rolled back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The acquired statement is handed back even when the transaction throws.
                updateStatement.release(statement)
            }
            Unit
        } else {
            null
        }
        // A null result means no record existed, so the else branch leads here to insert one.
        if (updated == null) {
            dao.insert(
                BookExtensionModel2(
                    bookId = bookId,
                    autoSubscribe = subscribeFlag != 0,
                    userId = userId
                )
            )
        }
    }
}
